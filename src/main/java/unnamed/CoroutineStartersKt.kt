/*
 * Runs suspend blocks right away on the caller's thread. startCoroutine and
 * startCoroutineUndispatched invoke the block between ThreadContextKt.ᆡ and ThreadContextKt.ᎀ,
 * then resume completion with a failure if the block throws, or with its value unless it
 * suspended. The u8a5 variants instead pass the outcome through Ӂ and return COROUTINE_SUSPENDED
 * or an unboxed value, or throw. The IgnoreTimeout form lets the block's own result win over a
 * timeout raised by this same coroutine.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ThreadContextKt
import kotlinx.coroutines.internal.u14e5
import kotlinx.coroutines.internal.u8a5
import kotlinx.coroutines.u1528
import kotlinx.coroutines.u1d9
import kotlinx.coroutines.u853

public fun <T, R> u8a5<T>.startUndispatchedOrReturn(value: R, block: TwoArgFunction<R, Continuation<T>, Any?>): Any? {

    ᔒ()
    val result = try {
        block.invoke(value, this)
    } catch (e: Throwable) {
        // A throw is boxed as u853 so it goes through Ӂ just like a returned value.
        u853(e)
    }
    return when {
        result === COROUTINE_SUSPENDED -> COROUTINE_SUSPENDED // signal suspension to a caller
        else -> {
            val state = Ӂ(result)
            // If Ӂ returns u1528.Ꮷ, the caller suspends; a u853 state is thrown, and anything else
            // is unboxed with u1528.ᓧ.
            if (state === u1528.Ꮷ) COROUTINE_SUSPENDED
            else if (state is u853) {
                val continuation = ስ
                // When u1d9.ᙷ() is true and the continuation is a u11a1, the cause is first passed
                // through u14e5.ᎀ; otherwise it is thrown as is.
                throw if (u1d9.ᙷ() && continuation is kotlin.coroutines.jvm.internal.u11a1)
                    u14e5.ᎀ(state.ᎀ, continuation)
                else state.ᎀ
            }
            else u1528.ᓧ(state)
        }
    }
}

public fun <T> OneArgFunction<Continuation<T>, Any?>.startCoroutine(completion: Continuation<T>) {
    kotlin.coroutines.jvm.internal.u1054.ᎀ(completion)
    val result = try {
        val context = completion.context
        // The value returned here is handed back in finally, so the context is restored even when
        // the block throws.
        val oldValue = ThreadContextKt.ᆡ(context, null)
        try {
            this.invoke(completion)
        } finally {
            ThreadContextKt.ᎀ(context, oldValue)
        }
    } catch (e: Throwable) {
        // Returning here keeps completion from being resumed a second time below.
        completion.resumeWith(Result.failure(e))
        return
    }
    if (result !== COROUTINE_SUSPENDED)
        completion.resumeWith(Result.success(result as T))
}

public fun <R, T> TwoArgFunction<R, Continuation<T>, Any?>.startCoroutineUndispatched(
    receiver: R,
    completion: Continuation<T>
) {
    kotlin.coroutines.jvm.internal.u1054.ᎀ(completion)
    val result = try {
        val context = completion.context
        val oldValue = ThreadContextKt.ᆡ(context, null)
        try {
            this.invoke(receiver, completion)
        } finally {
            ThreadContextKt.ᎀ(context, oldValue)
        }
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
        return
    }
    if (result !== COROUTINE_SUSPENDED)
        completion.resumeWith(Result.success(result as T))
}


public fun <T, R> u8a5<T>.startUndispatchedOrReturnIgnoreTimeout(
    value: R, block: TwoArgFunction<R, Continuation<T>, Any?>
): Any? {
    ᔒ()
    var result: Any? = try {
        block.invoke(value, this)
    } catch (e: Throwable) {
        u853(e)
    }
    if (result === COROUTINE_SUSPENDED) {
        result = COROUTINE_SUSPENDED // signal suspension to a caller
    } else {
        val state = Ӂ(result)
        if (state === u1528.Ꮷ) {
            result = COROUTINE_SUSPENDED
        } else if (state is u853) {
            val cause = state.ᎀ
            // A timeout raised by any other coroutine falls through to the else branch and is
            // rethrown like any other cause.
            if (cause is TimeoutCancellationException && cause.coroutine === this) {
                // result is the block's raw outcome, so this checks whether the block itself ended
                // in a u853, as it does when the block threw.
                if (result is u853) {
                    // Timed out by this coroutine and the block failed -- rethrow the block's exception
                    val continuation = ስ
                    throw if (u1d9.ᙷ() && continuation is kotlin.coroutines.jvm.internal.u11a1)
                        u14e5.ᎀ(result.ᎀ, continuation)
                    else result.ᎀ
                } else {
                    // Timed out by this coroutine but the block returned a value -- return it as is
                }
            } else {
                // any other cause -- just throw it
                val continuation = ስ
                throw if (u1d9.ᙷ() && continuation is kotlin.coroutines.jvm.internal.u11a1)
                    u14e5.ᎀ(cause, continuation)
                else cause
            }
        } else {
            // unbox the completed state
            result = u1528.ᓧ(state)
        }
    }

    return result
}
