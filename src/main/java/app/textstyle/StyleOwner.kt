package app.textstyle

/** The node a style is resolved for; [MutableTextStyle.localValue] reads locals through it. */
interface StyleOwner : aT.i_2
