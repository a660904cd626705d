package app.base

import android.text.format.DateUtils

/**
 * A calendar event shown on the glance tile.
 */
data class AgendaItem(@JvmField val event: Event, @JvmField val span: Span) {
    data class Event(@JvmField val title: String?)

    data class Span(@JvmField val start: Long, @JvmField val end: Long)

    // When the event starts relative to now; null once it has ended.
    fun describeTime(now: Long): CharSequence? =
        if (now > span.end) null else DateUtils.getRelativeTimeSpanString(span.start, now, DateUtils.MINUTE_IN_MILLIS)
}
