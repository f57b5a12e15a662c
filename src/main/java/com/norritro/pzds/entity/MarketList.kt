/*
 * Defines a Serializable ArrayList of MarketItem. Each override only calls the ArrayList version,
 * so the list behaves exactly like a plain ArrayList.
 */
package com.norritro.pzds.entity

import java.io.Serializable

class MarketList : ArrayList<MarketItem>(), Serializable {

    override fun remove(element: MarketItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): MarketItem {
        return super.removeAt(index)
    }

    override val size: Int
        get() = super.size

    override fun contains(element: MarketItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: MarketItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: MarketItem): Int {
        return super.lastIndexOf(element)
    }
}
