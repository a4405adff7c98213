/*
 * Builds one Epoxy row for a user. bind loads the avatar, passing the name parts to the loader,
 * shows the full name, hides the mail line and makes the whole row call clickListener. Both user
 * and clickListener are lateinit and must be set before bind runs.
 */
package com.privovio.user.ui.chooseuser.search

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.basebusiness.imageloader.ImageLoaderManager
import com.privovio.data.models.user.User
import com.privovio.library.epoxy.KotlinEpoxyHolder
import com.privovio.user.R

abstract class SearchUserModel: EpoxyModelWithHolder<SearchUserModel.Holder>() {

    lateinit var user: User
    lateinit var clickListener: () -> Unit;
    override fun getDefaultLayout(): Int {
        return R.layout.cu_search_people_item;
    }
    override fun bind(holder: Holder) {
        super.bind(holder)
        ImageLoaderManager.getInstance()
            .loadAvatar(user.getUserAvatar())
            .firstName(user.firstName)
            .lastName(user.lastName)
            .name(user.fullName)
            .into(holder.ivAvatar)
        holder.tvName.text = user.fullName;
        // The mail line is hidden on every bind, so this row type never shows it.
        holder.tvMail.visibility = View.GONE;

        // The listener is set again on each bind, so a recycled holder calls the current model's
        // clickListener.
        holder.itemView.setOnClickListener {
            clickListener.invoke()
        }
    }
    class Holder: KotlinEpoxyHolder() {
        val ivAvatar : ImageView by bind(R.id.ivAvatar)
        val tvName : TextView by bind(R.id.tvName)
        val divider : View by bind(R.id.divider)
        val tvMail : TextView by bind(R.id.tvMail)
    }
}
