/*
 * Serves each random call from ThreadLocalRandom.current(), fetched anew every time, so one shared
 * instance lets each thread draw from its own generator.
 */
package util.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * A [Random] wrapper over platform generator [Random], namely [java.util.concurrent.ThreadLocalRandom].
 */
internal class ThreadLocalRandomSource : AbstractPlatformRandom() {

    override fun nextDouble(until: Double): Double = ThreadLocalRandom.current().nextDouble(until)

    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(until: Long): Long = ThreadLocalRandom.current().nextLong(until)

    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)

    /**
     * Returns the calling thread's generator; keep it within that thread.
     */
    override val impl: Random get() = ThreadLocalRandom.current()
}
