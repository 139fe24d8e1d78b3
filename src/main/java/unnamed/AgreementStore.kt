/*
 * The flag is stored inverted: agree writes false, and isAgreed negates what is read. Both
 * should-show checks are the same negation of isAgreed.
 */
package unnamed

/**
 * Whether the user accepted the privacy agreement. KEY_SHOW_GUIDE stays true (its default) until
 * the agreement is accepted.
 */
object AgreementStore {
    /** Records the acceptance; the app core is only set up after it. */
    fun agree() = MmkvStore.putBoolean("KEY_SHOW_GUIDE", false)

    @JvmStatic
    fun isAgreed() = !MmkvStore.getBoolean("KEY_SHOW_GUIDE", true)

    @JvmStatic
    fun shouldShowAgreement() = !isAgreed()

    @JvmStatic
    fun shouldShowReAgreement() = !isAgreed()
}
