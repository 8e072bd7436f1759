/*
 * Reads and writes Link as a structure of url, type and title. url is required, while type and
 * title are optional, with defaults ResourceType.UNKNOWN and an empty string. Decoding fills local
 * variables from whichever indices arrive, in any order, and then constructs the Link. Encoding
 * always writes url but drops type and title when they equal those defaults, unless the encoder
 * asks for defaults. The index order in the descriptor, in childSerializers and in both methods
 * must stay in step.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package info.dalravik.kotlin.library.schedule.v1.models

import info.dalravik.kotlin.library.schedule.v1.serializers.ResourceTypeSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object LinkSerializer : GeneratedSerializer<Link> {

  override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("info.dalravik.kotlin.library.schedule.v1.models.Link") {
          element("url", String.serializer().descriptor)
          element("type", ResourceTypeSerializer.descriptor, isOptional = true)
          element("title", String.serializer().descriptor, isOptional = true)
      }

  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(String.serializer(), ResourceTypeSerializer, String.serializer())

  override fun deserialize(decoder: Decoder): Link {
    @Suppress("KotlinConstantConditions", "NAME_SHADOWING") val descriptor = descriptor
    @Suppress("KotlinConstantConditions", "NAME_SHADOWING") val decoder = decoder.beginStructure(descriptor)
    var url: String? = null
    // Pre-set to the same defaults that serialize omits, so a Link encoded without type or title
    // reads back with equal values.
    var type = ResourceType.UNKNOWN
    var title = ""
    loop@while (true) {
      when (val index = decoder.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> url = decoder.decodeStringElement(descriptor, 0)
        1 -> type = decoder.decodeSerializableElement(descriptor, index, ResourceTypeSerializer, type)
        2 -> title = decoder.decodeStringElement(descriptor, 2)
        else -> throw UnknownFieldException(index)
      }
    }
    decoder.endStructure(descriptor)
    // A missing "url" leaves url null, and `!!` throws NullPointerException. A missing type or
    // title keeps its default.
    return Link(url!!, type, title)
  }

  override fun serialize(encoder: Encoder, value: Link) {
    @Suppress("KotlinConstantConditions", "NAME_SHADOWING") val descriptor = descriptor
    @Suppress("KotlinConstantConditions", "NAME_SHADOWING") val encoder = encoder.beginStructure(descriptor)
    encoder.encodeStringElement(descriptor, 0, value.url)
    // Example: Link("a", ResourceType.UNKNOWN, "") writes only url, unless
    // shouldEncodeElementDefault returns true, as when the format is configured to encode
    // defaults. `!==` compares identity, which for enum constants matches equality.
    if (encoder.shouldEncodeElementDefault(descriptor, 1) || value.type !== ResourceType.UNKNOWN) {
      encoder.encodeSerializableElement(descriptor, 1, ResourceTypeSerializer, value.type)
    }
    // Same rule for title: a non-empty title is always written, and an empty one only when
    // defaults are requested.
    if (encoder.shouldEncodeElementDefault(descriptor, 2) || value.title != "") encoder.encodeStringElement(descriptor, 2, value.title)
    encoder.endStructure(descriptor)
  }
}
