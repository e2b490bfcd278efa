package util.random

import kotlin.random.Random

/**
 * A Kotlin [Random] whose numbers come from a platform [java.util.Random] given by [impl].
 */
internal abstract class AbstractPlatformRandom : Random() {
    abstract val impl: java.util.Random

    /** The upper [bitCount] bits of one platform int; 0 bits gives 0. */
    override fun nextBits(bitCount: Int): Int =
        if (bitCount <= 0) 0 else impl.nextInt().ushr(32 - bitCount)

    override fun nextInt(): Int = impl.nextInt()

    override fun nextInt(until: Int): Int = impl.nextInt(until)

    override fun nextLong(): Long = impl.nextLong()

    override fun nextBoolean(): Boolean = impl.nextBoolean()

    override fun nextDouble(): Double = impl.nextDouble()

    override fun nextFloat(): Float = impl.nextFloat()

    override fun nextBytes(array: ByteArray): ByteArray = array.also { impl.nextBytes(it) }
}
