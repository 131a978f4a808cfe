/*
 * Implements kotlinx.serialization encoding and decoding for Subscription with three string
 * elements. serialize places Subscription's own write$Self$core_release helper between
 * beginStructure and endStructure. deserialize reads element indices until the decoder reports the
 * end, records each field it sees in a bit mask, and builds the object through the constructor
 * that takes that mask.
 */
package app.events

import com.misalio.core.data.Subscription
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** Serializer for [Subscription] with the required string elements "item", "title" and "desc". */
@OptIn(InternalSerializationApi::class)
object SubscriptionSerializer : GeneratedSerializer<Subscription> {
    /**
     * The order of the elements fixes the indices 0, 1 and 2 that deserialize matches on, and
     * childSerializers lists its serializers in the same order.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.misalio.core.data.Subscription", this, 3).apply {
            addElement("item", false)
            addElement("title", false)
            addElement("desc", false)
        }

    override fun serialize(encoder: Encoder, value: Subscription) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // The helper writes each property into the open structure at this descriptor's indices.
        Subscription.`write$Self$core_release`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Subscription {
        var item: String? = null
        var title: String? = null
        var desc: String? = null
        // Bits 0x1, 0x2 and 0x4 mark item, title and desc as seen; for example, input holding only
        // item and desc ends with the mask 0x5.
        var declaredBits = 0
        val input = decoder.beginStructure(descriptor)
        var complete = true
        
        while (complete) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> complete = false
                0 -> {
                    item = input.decodeStringElement(descriptor, 0)
                    declaredBits = declaredBits or 0x1
                }
                1 -> {
                    title = input.decodeStringElement(descriptor, 1)
                    declaredBits = declaredBits or 0x2
                }
                2 -> {
                    desc = input.decodeStringElement(descriptor, 2)
                    declaredBits = declaredBits or 0x4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Fields missing from the input stay null here, and the mask tells the constructor which
        // fields were present.
        return Subscription(declaredBits, item, title, desc, null)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(stringSerializer, stringSerializer, stringSerializer)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
