/*
 * Provides the fragment's args parcel from the Mavericks key; null without arguments or value.
 */
package com.privovio.user.ui.chooseuser.search

import com.airbnb.mvrx.Mavericks
import com.privovio.data.args.SearchUserArgs
import dagger.Module
import dagger.Provides

@Module
class SearchUserModule {

    @Provides
    fun provideArgs(fragment: SearchUserFragment): SearchUserArgs? = fragment.arguments?.getParcelable(Mavericks.KEY_ARG)

}
