/*
 * Implements kotlinx.serialization for ZennoToItem, which has one element, items. serialize places
 * ZennoToItem's own write$Self$core_release helper between beginStructure and endStructure.
 * deserialize reads elements until the decoder reports the end and builds the object through the
 * constructor that takes a presence mask.
 */
package app.events

import com.misalio.core.data.ZennoToItem
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** Serializer for [ZennoToItem], which has the single required element "items". */
@OptIn(InternalSerializationApi::class)
object ZennoToItemSerializer : GeneratedSerializer<ZennoToItem> {
    /**
     * items is element 0, and both deserialize and childSerializers rely on that index.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.misalio.core.data.ZennoToItem", this, 1).apply {
            addElement("items", false)
        }

    override fun serialize(encoder: Encoder, value: ZennoToItem) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        ZennoToItem.`write$Self$core_release`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ZennoToItem {
        // Bit 0x1 marks that items was decoded; the mask goes to the ZennoToItem constructor.
        var declaredBits = 0
        var items: List<*>? = null
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        var complete = true

        while (complete) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> complete = false
                0 -> {
                    // The list serializer comes from ZennoToItem's own untyped child serializer
                    // table, hence the unchecked cast; the current items value is passed as the
                    // previous value.
                    items = input.decodeSerializableElement(
                        descriptor,
                        0,
                        ZennoToItem.`$childSerializers`[0] as KSerializer<List<*>?>,
                        items
                    )
                    declaredBits = declaredBits or 0x1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // If items never appeared, it stays null and the mask stays 0; the last argument is passed
        // as null.
        return ZennoToItem(declaredBits, items, null)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Uses the same table entry as deserialize, so both agree on the serializer for items.
        return arrayOf(ZennoToItem.`$childSerializers`[0])
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
