/*
 * Configuration item that carries a mutable label map and a title, and overrides the members of
 * FontAttributes and AttrIds with fixed integers. Labels start as null, but getLabels swaps null
 * for an empty map, so the getter returns a map. None of the integer members reads any state; each
 * one returns the same constant on every call.
 */
package model

import attr.AttrIds

class ConfigItem : FontAttributes,AttrIds {
    @JvmField
    var labels: Map<Int, String>? = null

    /**
     * Stores emptyMap() when the field is null, so the field stays non-null afterward until
     * setLabels(null) clears it again.
     */
    override fun getLabels(): Map<Int, String> {
        if (labels == null) {
            labels = emptyMap()
        }

        return labels!!
    }

    /**
     * Accepts null, which getLabels later turns into an empty map.
     */
    fun setLabels(newLabels: Map<Int, String>?) {
        labels = newLabels
    }

    @JvmField
    var title = ""

    fun setTitle(s: String) {
        this.title = s
    }

    override fun getTitle(): String {
        return this.title
    }

    override fun topRightRadius(): Int {
        return 11
    }

    override fun solidColor(): Int {
        return 6
    }

    override fun gradientCenterRadius(): Int {
        return 17
    }

    override fun cornerSize(): Int {
        return 3
    }

    /**
     * Members ending in Id are read-only property overrides, while the rest are functions; both
     * kinds return constants.
     */
    override val gradientEndColorId: Int get() {
        return 20
    }

    override val strokeColorId: Int get() {
        return 22
    }

    override fun strokeColor(): Int {
        return 1
    }

    override fun gradientStartColor(): Int {
        return 13
    }

    override fun gradientCenterColor(): Int {
        return 15
    }

    override val typefaceIndexId: Int get() {
        return 26
    }

    override fun topLeftRadius(): Int {
        return 10
    }

    override fun gradientRadius(): Int {
        return 9
    }

    override fun strokeWidth(): Int {
        return 2
    }

    override fun strokeDashStyle(): Int {
        return 4
    }

    override fun startColor(): Int {
        return 8
    }

    override val gradientStartColorId: Int get() {
        return 19
    }

    override val shadowRadiusId: Int get() {
        return 25
    }

    override val shadowColorId: Int get() {
        return 24
    }

    override val gradientEnabledId: Int get() {
        return 18
    }

    override fun defaultRadius(): Int {
        return 7
    }

    override val shadowEnabledId: Int get() {
        return 23
    }

    override val gradientCenterColorId: Int get() {
        return 21
    }

    override fun radius(): Int {
        return 0
    }

    override fun bottomRadius(): Int {
        return 12
    }

    override fun gradientEndColor(): Int {
        return 14
    }

    override fun gradientType(): Int {
        return 16
    }

    /**
     * The constants returned across this class run from 0 (radius) to 26 (typefaceIndexId), and
     * each value is used exactly once.
     */
    override fun dashGap(): Int {
        return 5
    }
}
