/*
 * Moves to step "7.3" when the current step starts with "7.", else to "5.5", and calls
 * startSaHuaPag only while exectCount is still 0.
 */
package com.lanbera.cutedogbot.guide

internal class GuideFirstStepUpdate(private val activity: GuideFirstActivity) {
    suspend fun update() {
        activity.stepNumber = if (activity.stepNumber.startsWith("7.")) "7.3" else "5.5"
        activity.executeNext()
        if (activity.exectCount == 0) {
            activity.exectCount++
            activity.startSaHuaPag()
        }
    }
}
