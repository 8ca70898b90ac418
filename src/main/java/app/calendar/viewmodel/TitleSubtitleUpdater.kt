/*
 * When the title wraps past one line, it is rewritten as the home team, "vs" and the away team on
 * three lines. lineCount is valid only after layout.
 */
package app.calendar.viewmodel

import android.widget.TextView
import app.athletics.ui.AthleticsScoreScheduleUI

class TitleSubtitleUpdater(
    private val title: TextView,
    private val score: AthleticsScoreScheduleUI
): Runnable {
    override fun run() {
        val subTitleString = "vs"
        if (title.lineCount > 1) {
            title.text = String.format(
                "%s\n$subTitleString\n%s",
                score.homeTeam,
                score.awayTeam
            )
        }
    }
}
