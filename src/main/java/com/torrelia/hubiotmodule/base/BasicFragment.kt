package com.torrelia.hubiotmodule.base

import androidx.fragment.app.Fragment

/**
 * Base of this module's fragments.
 */
open class BasicFragment : Fragment()
