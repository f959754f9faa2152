/*
 * Models an order status that Android can pass between components as a Parcelable. Built-in
 * statuses are equal by type alone, and CUSTOM ones by type and id, so title, titlePlural and
 * count never affect equality or hashing. writeToParcel and CREATOR.createFromParcel must keep the
 * same field order.
 */
package ua.midanor.b2b.feature_orders_kmm.models.common

import android.os.Parcel
import android.os.Parcelable

data class OrderStatusDomain(
    val id: Long? = null,
    val type: Type,
    val title: String,
    val titlePlural: String,
    val count: Int = -1
) : Parcelable {

    /**
     * Each constant carries a numeric id. CUSTOM uses -1 and relies on the outer id field to tell
     * instances apart.
     */
    enum class Type(val id: Long) {
        NEW(0L),
        ACCEPTED(1L),
        DONE(3L),
        CANCELED(4L),
        PAID(6L),
        CUSTOM(-1L);
    }

    // Custom statuses are told apart by id, built-in ones by their type only
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is OrderStatusDomain) return false
        if (this.type != other.type) return false
        return when (this.type) {
            Type.CUSTOM -> this.id == other.id
            else -> this.type.id == other.type.id
        }
    }

    override fun hashCode(): Int {
        return when (this.type) {
            // Mirrors equals: CUSTOM statuses with the same id hash alike, and a null id counts as
            // 0.
            Type.CUSTOM -> 31 * type.hashCode() + (id?.hashCode() ?: 0)
            else -> type.hashCode()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0/1 flag comes before the id so that null can be restored. createFromParcel reads the
        // fields back in this exact order.
        parcel.writeInt(if (id == null) 0 else 1)
        if (id != null) {
            parcel.writeLong(id)
        }
        parcel.writeString(type.name)
        parcel.writeString(title)
        parcel.writeString(titlePlural)
        parcel.writeInt(count)
    }

    companion object CREATOR : Parcelable.Creator<OrderStatusDomain> {
        override fun createFromParcel(parcel: Parcel): OrderStatusDomain {
            return OrderStatusDomain(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                Type.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<OrderStatusDomain?> {
            return arrayOfNulls(size)
        }
    }
}
