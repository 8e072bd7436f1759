/*
 * Converts ConferenceDate.Date to and from a one-field structure whose single element "value" is
 * written and read through LocalDateSerializer. serialize opens a structure, emits element 0 and
 * closes it. deserialize loops over the element indices the decoder reports until DECODE_DONE,
 * keeps the LocalDate it read and then builds the Date. The descriptor, childSerializers and both
 * methods all place that element at index 0, so both directions agree on its position.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package info.dalravik.kotlin.library.schedule.v1.models

import info.dalravik.kotlin.library.schedule.v1.serializers.LocalDateSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import org.threeten.bp.LocalDate

@OptIn(InternalSerializationApi::class)
object ConferenceDateDateSerializer : GeneratedSerializer<ConferenceDate.Date> {

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("info.dalravik.kotlin.library.schedule.v1.models.ConferenceDate.Date") {
            element("value", LocalDateSerializer.descriptor)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(LocalDateSerializer)

    override fun deserialize(decoder: Decoder): ConferenceDate.Date {
        @Suppress("NAME_SHADOWING") val descriptor = descriptor
        // Every element read below goes through this composite decoder, and endStructure must be
        // called on it after the loop so the format can finish the structure before the Date is
        // returned.
        @Suppress("NAME_SHADOWING") val decoder = decoder.beginStructure(descriptor)
        var value: LocalDate? = null
        loop@while (true) {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // The current value is passed back in as the previous value, and each reported
                // occurrence of index 0 overwrites value.
                0 -> value = decoder.decodeSerializableElement(descriptor, index, LocalDateSerializer, value)
                else -> throw UnknownFieldException(index)
            }
        }
        decoder.endStructure(descriptor)
        // If the input had no "value" element, value is still null here and `!!` throws
        // NullPointerException instead of producing a Date.
        return ConferenceDate.Date(value!!)
    }

    override fun serialize(encoder: Encoder, value: ConferenceDate.Date) {
        @Suppress("NAME_SHADOWING") val descriptor = descriptor
        @Suppress("NAME_SHADOWING") val encoder = encoder.beginStructure(descriptor)
        encoder.encodeSerializableElement(descriptor, 0, LocalDateSerializer, value.value)
        encoder.endStructure(descriptor)
    }
}
