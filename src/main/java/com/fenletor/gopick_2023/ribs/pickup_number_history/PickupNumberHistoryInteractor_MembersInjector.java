/*
 * Fills a PickupNumberHistoryInteractor's fields from eight providers: presenter, Android Context,
 * Components, ObjectMapper, WebAPI, Listener, DateTimeFormatter and a relay of PickupNumber
 * arrays. injectMembers reads each provider and passes the value to a matching static inject
 * method, which assigns one field directly. DaggerPickupNumberHistoryBuilder_Component calls those
 * static methods on their own, with values from its parent component, instead of building an
 * injector.
 */
package com.fenletor.gopick_2023.ribs.pickup_number_history;

import android.content.Context;

import com.jakewharton.rxrelay2.Relay;
import com.uber.rib.core.Interactor_MembersInjector;
import com.fenletor.gopick_2023.ObjectMapper;
import com.fenletor.gopick_2023.WebAPI;
import com.fenletor.gopick_2023.model.Components;
import com.fenletor.gopick_2023.model.PickupNumber;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.threeten.bp.format.DateTimeFormatter;

public final class PickupNumberHistoryInteractor_MembersInjector implements MembersInjector<PickupNumberHistoryInteractor> {
  /**
   * Read twice per injectMembers call, once for each of the two presenter fields.
   */
  private final Provider<PickupNumberHistoryInteractor.PickupNumberHistoryPresenter> presenterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Components> componentsProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<WebAPI> webAPIProvider;

  private final Provider<PickupNumberHistoryInteractor.Listener> listenerProvider;

  private final Provider<DateTimeFormatter> timeFormatterProvider;

  /**
   * Its value becomes the interactor's pickupNumberHistory field; the relay carries whole
   * PickupNumber arrays rather than single entries.
   */
  private final Provider<Relay<PickupNumber[]>> pickupNumberHistoryProvider;

  public PickupNumberHistoryInteractor_MembersInjector(
      Provider<PickupNumberHistoryInteractor.PickupNumberHistoryPresenter> presenterProvider,
      Provider<Context> contextProvider, Provider<Components> componentsProvider,
      Provider<ObjectMapper> objectMapperProvider, Provider<WebAPI> webAPIProvider,
      Provider<PickupNumberHistoryInteractor.Listener> listenerProvider,
      Provider<DateTimeFormatter> timeFormatterProvider,
      Provider<Relay<PickupNumber[]>> pickupNumberHistoryProvider) {
    this.presenterProvider = presenterProvider;
    this.contextProvider = contextProvider;
    this.componentsProvider = componentsProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.webAPIProvider = webAPIProvider;
    this.listenerProvider = listenerProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.pickupNumberHistoryProvider = pickupNumberHistoryProvider;
  }

  /**
   * Same as the constructor. Providers are stored as given, and none is read until injectMembers
   * runs.
   */
  public static MembersInjector<PickupNumberHistoryInteractor> create(
      Provider<PickupNumberHistoryInteractor.PickupNumberHistoryPresenter> presenterProvider,
      Provider<Context> contextProvider, Provider<Components> componentsProvider,
      Provider<ObjectMapper> objectMapperProvider, Provider<WebAPI> webAPIProvider,
      Provider<PickupNumberHistoryInteractor.Listener> listenerProvider,
      Provider<DateTimeFormatter> timeFormatterProvider,
      Provider<Relay<PickupNumber[]>> pickupNumberHistoryProvider) {
    return new PickupNumberHistoryInteractor_MembersInjector(presenterProvider, contextProvider, componentsProvider, objectMapperProvider, webAPIProvider, listenerProvider, timeFormatterProvider, pickupNumberHistoryProvider);
  }

  @Override
  public void injectMembers(PickupNumberHistoryInteractor instance) {
    // The presenter goes into the base Interactor's field and then into this interactor's own
    // field, with a separate get for each.
    Interactor_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    // Values are passed on exactly as the providers return them, with no null check, so a null
    // from a provider leaves that field null.
    injectContext(instance, contextProvider.get());
    injectComponents(instance, componentsProvider.get());
    injectObjectMapper(instance, objectMapperProvider.get());
    injectWebAPI(instance, webAPIProvider.get());
    injectListener(instance, listenerProvider.get());
    injectTimeFormatter(instance, timeFormatterProvider.get());
    injectPickupNumberHistory(instance, pickupNumberHistoryProvider.get());
  }

  public static void injectPresenter(PickupNumberHistoryInteractor instance,
      PickupNumberHistoryInteractor.PickupNumberHistoryPresenter presenter) {
    // Assigns the field directly, so the field must be visible to this class in the same package.
    instance.presenter = presenter;
  }

  public static void injectContext(PickupNumberHistoryInteractor instance, Context context) {
    instance.context = context;
  }

  public static void injectComponents(PickupNumberHistoryInteractor instance,
      Components components) {
    instance.components = components;
  }

  public static void injectObjectMapper(PickupNumberHistoryInteractor instance,
      ObjectMapper objectMapper) {
    instance.objectMapper = objectMapper;
  }

  public static void injectWebAPI(PickupNumberHistoryInteractor instance, WebAPI webAPI) {
    instance.webAPI = webAPI;
  }

  public static void injectListener(PickupNumberHistoryInteractor instance,
      PickupNumberHistoryInteractor.Listener listener) {
    instance.listener = listener;
  }

  public static void injectTimeFormatter(PickupNumberHistoryInteractor instance,
      DateTimeFormatter timeFormatter) {
    instance.timeFormatter = timeFormatter;
  }

  public static void injectPickupNumberHistory(PickupNumberHistoryInteractor instance,
      Relay<PickupNumber[]> pickupNumberHistory) {
    // Stores the relay reference itself, so the interactor works on the same relay object the
    // provider hands to others.
    instance.pickupNumberHistory = pickupNumberHistory;
  }
}
