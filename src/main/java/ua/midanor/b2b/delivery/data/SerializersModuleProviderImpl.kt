/*
 * Registers the delivery DTO classes as polymorphic subclasses of PropertiesModel, so
 * kotlinx.serialization can encode and decode a PropertiesModel value by its concrete type. The
 * resulting module is exposed through SerializersModuleProvider.
 */
package ua.midanor.b2b.delivery.data

import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass
import ua.midanor.b2b.core_network.providers.SerializersModuleProvider
import ua.midanor.b2b.delivery.dto.PropertiesModel
import ua.midanor.b2b.delivery.dto.fields.BoolFieldModel
import ua.midanor.b2b.delivery.dto.fields.BoxItemSectionModel
import ua.midanor.b2b.delivery.dto.fields.BoxItemsSubObjectModel
import ua.midanor.b2b.delivery.dto.fields.DateFieldModel
import ua.midanor.b2b.delivery.dto.fields.EnumFieldModel
import ua.midanor.b2b.delivery.dto.fields.NumberFieldModel
import ua.midanor.b2b.delivery.dto.fields.StringFieldModel
import ua.midanor.b2b.delivery.dto.fields.SubObjectFieldModel
import ua.midanor.b2b.delivery.dto.fields.SuggesterFieldModel
import ua.midanor.b2b.delivery.dto.objectbox.ObjectModel

internal class SerializersModuleProviderImpl : SerializersModuleProvider {

    override val serializersModule = SerializersModule {
        // Only the ten classes listed here can appear where a PropertiesModel is decoded, and a
        // payload that names any other type fails to decode. A new field model must therefore be
        // added to this block before it can be parsed.
        polymorphic(PropertiesModel::class) {
            subclass(ObjectModel::class)
            subclass(SubObjectFieldModel::class)
            subclass(BoolFieldModel::class)
            subclass(DateFieldModel::class)
            subclass(EnumFieldModel::class)
            subclass(NumberFieldModel::class)
            subclass(StringFieldModel::class)
            subclass(SuggesterFieldModel::class)
            subclass(BoxItemsSubObjectModel::class)
            subclass(BoxItemSectionModel::class)
        }
    }
}
