/*
 * Builds a PickupNumberHistoryInteractor with every injectable field set directly from the
 * arguments. A caller can thus get a ready interactor without building a component or a members
 * injector.
 */
package com.fenletor.gopick_2023.ribs.pickup_number_history;

import android.content.Context;

import com.jakewharton.rxrelay2.Relay;
import com.fenletor.gopick_2023.ObjectMapper;
import com.fenletor.gopick_2023.WebAPI;
import com.fenletor.gopick_2023.model.Components;
import com.fenletor.gopick_2023.model.PickupNumber;

import org.threeten.bp.format.DateTimeFormatter;

public class TestPickupNumberHistoryInteractor {

  /**
   * The private constructor leaves the static create as the only way to use this class.
   */
  private TestPickupNumberHistoryInteractor() {}

  public static PickupNumberHistoryInteractor create(
    PickupNumberHistoryInteractor.PickupNumberHistoryPresenter presenter,
    Context context,
    Components components,
    ObjectMapper objectMapper,
    WebAPI webAPI,
    PickupNumberHistoryInteractor.Listener listener,
    DateTimeFormatter timeFormatter,
    Relay<PickupNumber[]> pickupNumberHistoryRelay
  ) {
    // No argument is null-checked; each value is stored exactly as given.
    PickupNumberHistoryInteractor instance = new PickupNumberHistoryInteractor();
    instance.presenter = presenter;
    instance.context = context;
    instance.components = components;
    instance.objectMapper = objectMapper;
    instance.webAPI = webAPI;
    instance.listener = listener;
    instance.timeFormatter = timeFormatter;
    instance.pickupNumberHistory = pickupNumberHistoryRelay;
    return instance;
  }
}
