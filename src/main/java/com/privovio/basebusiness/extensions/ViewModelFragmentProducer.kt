/*
 * Function object that always returns the fragment it was built with.
 */
package com.privovio.basebusiness.extensions

import androidx.fragment.app.Fragment

class ViewModelFragmentProducer(private val thisViewModels: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return thisViewModels
    }
}
