/*
 * Turns a LocalDate into a single string value and back, so a date appears in JSON as one quoted
 * field instead of an object.
 */
package info.dalravik.kotlin.library.schedule.v1.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.threeten.bp.LocalDate

/**
 * Reads and writes a LocalDate as ISO text, for example 2024-12-27.
 */
object LocalDateSerializer : KSerializer<LocalDate> {

  override val descriptor: SerialDescriptor =
      PrimitiveSerialDescriptor("info.dalravik.kotlin.library.schedule.v1.serializers.LocalDate", PrimitiveKind.STRING)

  /**
   * Parsing is strict ISO: text such as 2024-12-27 reads back, while 27.12.2024 or an empty string
   * throws DateTimeParseException.
   */
  override fun deserialize(decoder: Decoder): LocalDate = LocalDate.parse(decoder.decodeString())

  override fun serialize(encoder: Encoder, value: LocalDate) = encoder.encodeString(value.toString())
}
