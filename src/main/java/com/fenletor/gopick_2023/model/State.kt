/*
 * Lists five states, each with a fixed string value such as "pick-up".
 */
package com.fenletor.gopick_2023.model

enum class State(val value: String) {
    Commuting("commuting"),
    PickUp("pick-up"),
    Delivering("delivering"),
    Calling("calling"),
    Completed("completed")
}
