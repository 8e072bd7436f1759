package info.dalravik.kotlin.library.schedule.v1.models

import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime

/**
 * A conference date, either a whole day or a moment with its offset.
 */
sealed interface ConferenceDate {

  @Serializable(with = ConferenceDateDateSerializer::class)
  data class Date(val value: LocalDate) : ConferenceDate

  @Serializable(with = ConferenceDateDateTimeSerializer::class)
  data class DateTime(val value: OffsetDateTime) : ConferenceDate
}
