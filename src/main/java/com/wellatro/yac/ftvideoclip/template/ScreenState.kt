package com.wellatro.yac.ftvideoclip.template

/**
 * Screen orientation of a recorded slice, as stored in CarmeraState.screenState.
 */
enum class ScreenState(val value: Int) {
    PORTRAIT(0),
    HORIZONTAL(1)
}
