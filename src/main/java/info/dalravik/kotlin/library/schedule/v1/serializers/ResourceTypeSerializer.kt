/*
 * Maps a ResourceType to one lower-case JSON string and back by name, so every constant reads back
 * as itself after being written.
 */
package info.dalravik.kotlin.library.schedule.v1.serializers

import info.dalravik.kotlin.library.schedule.v1.models.ResourceType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes a ResourceType as its lower-case name. Text that names no type reads as UNKNOWN.
 */
object ResourceTypeSerializer : KSerializer<ResourceType> {

  override val descriptor: SerialDescriptor =
      PrimitiveSerialDescriptor("info.dalravik.kotlin.library.schedule.v1.serializers.ResourceType", PrimitiveKind.STRING)

  override fun deserialize(decoder: Decoder): ResourceType {
    val name = decoder.decodeString()
    // The match ignores case, so "slides" and "SLIDES" both read as SLIDES, while "podcast" or an
    // empty string match nothing and fall back to UNKNOWN instead of throwing.
    return ResourceType.entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: ResourceType.UNKNOWN
  }

  override fun serialize(encoder: Encoder, value: ResourceType) = encoder.encodeString(value.name.lowercase())
}
