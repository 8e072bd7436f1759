/*
 * Carries an OffsetDateTime as one string that keeps its offset, so both the local clock time and
 * the offset survive a round trip.
 */
package info.dalravik.kotlin.library.schedule.v1.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME

/**
 * Reads and writes an OffsetDateTime as ISO text with its offset, for example
 * 2024-12-27T10:30:00+01:00.
 */
object OffsetDateTimeSerializer : KSerializer<OffsetDateTime> {

  override val descriptor: SerialDescriptor =
      PrimitiveSerialDescriptor("info.dalravik.kotlin.library.schedule.v1.serializers.OffsetDateTime", PrimitiveKind.STRING)

  /**
   * The offset is required: 2024-12-27T10:30:00 without one throws, while a trailing Z reads as a
   * zero offset.
   */
  override fun deserialize(decoder: Decoder): OffsetDateTime = OffsetDateTime.parse(decoder.decodeString(), ISO_OFFSET_DATE_TIME)

  /**
   * Seconds are always written, so 10:30 at +01:00 comes out as 10:30:00+01:00; a fraction appears
   * only when the nanoseconds are nonzero.
   */
  override fun serialize(encoder: Encoder, value: OffsetDateTime) = encoder.encodeString(ISO_OFFSET_DATE_TIME.format(value))
}
