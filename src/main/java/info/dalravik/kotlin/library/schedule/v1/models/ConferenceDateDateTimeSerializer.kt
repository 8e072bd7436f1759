/*
 * Maps ConferenceDate.DateTime to a structure with one element, "value", carried by
 * OffsetDateTimeSerializer, in the same way the Date serializer handles LocalDate. Encoding writes
 * index 0 between beginStructure and endStructure. Decoding asks the decoder for element indices
 * until DECODE_DONE, routes index 0 to OffsetDateTimeSerializer and rejects any other index with
 * UnknownFieldException. childSerializers returns that serializer in the same position as the
 * descriptor element.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package info.dalravik.kotlin.library.schedule.v1.models

import info.dalravik.kotlin.library.schedule.v1.serializers.OffsetDateTimeSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import org.threeten.bp.OffsetDateTime

@OptIn(InternalSerializationApi::class)
object ConferenceDateDateTimeSerializer : GeneratedSerializer<ConferenceDate.DateTime> {

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("info.dalravik.kotlin.library.schedule.v1.models.ConferenceDate.DateTime") {
            element("value", OffsetDateTimeSerializer.descriptor)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(OffsetDateTimeSerializer)

    override fun deserialize(decoder: Decoder): ConferenceDate.DateTime {
        @Suppress("NAME_SHADOWING") val descriptor = descriptor
        @Suppress("NAME_SHADOWING") val decoder = decoder.beginStructure(descriptor)
        // Starts as null because the element has no default, and it is filled only when the
        // decoder reports index 0.
        var value: OffsetDateTime? = null
        loop@while (true) {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> value = decoder.decodeSerializableElement(descriptor, index, OffsetDateTimeSerializer, value)
                else -> throw UnknownFieldException(index)
            }
        }
        decoder.endStructure(descriptor)
        // A missing "value" in the input leaves this null, so `!!` throws NullPointerException
        // instead of constructing a DateTime.
        return ConferenceDate.DateTime(value!!)
    }

    override fun serialize(encoder: Encoder, value: ConferenceDate.DateTime) {
        @Suppress("NAME_SHADOWING") val descriptor = descriptor
        @Suppress("NAME_SHADOWING") val encoder = encoder.beginStructure(descriptor)
        // Written unconditionally, unlike the optional elements in LinkSerializer, so every
        // encoded DateTime carries its offset date-time.
        encoder.encodeSerializableElement(descriptor, 0, OffsetDateTimeSerializer, value.value)
        encoder.endStructure(descriptor)
    }
}
