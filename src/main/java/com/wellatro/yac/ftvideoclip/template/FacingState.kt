package com.wellatro.yac.ftvideoclip.template

/**
 * Camera facing of a recorded slice, as stored in CarmeraState.facingState.
 */
enum class FacingState(val value: Int) {
    BACK(0),
    FRONT(1)
}
