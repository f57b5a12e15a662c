/*
 * A mutable list of Tips whose overrides each just call the ArrayList implementation, so it
 * behaves like a plain ArrayList<Tips>.
 */
package com.norritro.pzds.helper.ad.base

import java.util.ArrayList

class TipList : ArrayList<Tips>() {
    override fun contains(element: Tips) = super.contains(element)

    override val size: Int get() = super.size

    override fun indexOf(element: Tips) = super.indexOf(element)

    override fun lastIndexOf(element: Tips) = super.lastIndexOf(element)

    override fun removeAt(index: Int) = super.removeAt(index)

    override fun remove(element: Tips) = super.remove(element)

}
