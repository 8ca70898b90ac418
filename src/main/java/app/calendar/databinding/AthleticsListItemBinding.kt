package app.calendar.databinding

/** The athletics list row is the game card. */
typealias AthleticsListItemBinding = AthleticScoreCardBinding
