/*
 * Two kinds of pickup input, named in lowercase: number and text.
 */
package com.fenletor.gopick_2023.model

enum class PickupInputType {
    number,
    text
}
