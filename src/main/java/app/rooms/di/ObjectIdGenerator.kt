/*
 * Builds 24-character hex ids from four fixed-width parts: 8 digits of epoch seconds, 6 of
 * machineId, 4 of processId and 6 of counter. Each part is left-padded with zeros, so ids from the
 * same second differ only in their later parts.
 */
package app.rooms.di

import java.security.SecureRandom
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.floor

object ObjectIdGenerator {

    /**
     * machineId and processId are random values picked once, when the object is first used, and
     * they stay the same for the life of the process.
     */
    private val machineId = floor(Math.random() * 0xFFFFFF).toInt()
    private val processId = floor(Math.random() * 0x7FFF).toInt()
    private val counter: AtomicInteger = AtomicInteger(SecureRandom().nextInt())

    fun nextId(): String {
        val epochSeconds = Date().time / 1000L
        // The mask keeps the low 24 bits, so a negative start from nextInt still fits 6 hex
        // digits. For example, 0x1000005 gives "000005". The counter wraps after 2^24 calls.
        val counter = counter.getAndIncrement() and 0xffffff

        val timeHex = java.lang.Long.toHexString(epochSeconds)
        val machineHex = Integer.toHexString(machineId)
        val processHex = Integer.toHexString(processId)
        val counterHex = Integer.toHexString(counter)

        return timeHex.padStart(8, '0') +
            machineHex.padStart(6, '0') +
            processHex.padStart(4, '0') +
            counterHex.padStart(6, '0')
    }
}
