/*
 * Handles touch events by kind: kind 0 plays a press-scale animation on a target view, kind 1
 * updates a ClickGate's tap timing, and any other kind delegates to PressHandler. Kinds 0 and 1
 * return false, so the event keeps reaching the view's other handlers.
 */
package app.ui.listener

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.MotionEvent
import android.view.View
import textinput.ClickGate
import touch.PressHandler

class TouchDispatcher(val target: Any, val kind: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                // The view that shrinks while pressed, not the touched one
                val view = target as View

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Each down starts a fresh 100 ms animation from 1 to 0.93, regardless of
                        // the current scale.
                        ObjectAnimator.ofPropertyValuesHolder(
                            view,
                            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.93f),
                            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.93f)
                        ).apply {
                            duration = 100
                        }.also { it.start() }
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        ObjectAnimator.ofPropertyValuesHolder(
                            view,
                            PropertyValuesHolder.ofFloat(View.SCALE_X, 0.93f, 1f),
                            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.93f, 1f)
                        ).apply {
                            duration = 100
                        }.also { it.start() }
                    }
                }
                // Returning false lets the touched view still run its own click handling.
                return false
            }
            1 -> {
                val handler = target as ClickGate

                handler.apply {
                    when (event.action) {
                        MotionEvent.ACTION_UP -> {
                            val now = System.currentTimeMillis()
                            // With a gap of 200 ms, armed is left alone; a gap of 450 ms, or a
                            // negative one after a clock change, clears it.
                            if (now - lastTapTime !in 0L..300L) {
                                armed = false
                            }
                            reset()
                            // After reset, the gate is re-armed and this release becomes the new
                            // reference time. Actions other than up are ignored.
                            armed = true
                            lastTapTime = System.currentTimeMillis()
                        }
                    }
                }
                return false
            }
            else -> {
                return PressHandler.handleTouch(target as PressHandler, v, event)
            }
        }
    }
}
