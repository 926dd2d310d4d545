package com.fenletor.gopick_2023.ribs.initialize

import kotlinx.coroutines.delay

/**
 * Waits for the rest of the minimum stay duration.
 * If the elapsed time already exceeds the minimum stay, the delay is not positive and nothing is awaited.
 * @param minimumStayMilliseconds The minimum time to stay, in milliseconds
 * @param elapsedTime The time already elapsed, in milliseconds
 */
internal suspend fun awaitMinimumStay(
    minimumStayMilliseconds: Long,
    elapsedTime: Long,
): Unit {
    delay(minimumStayMilliseconds - elapsedTime)
}
