/*
 * Abstract RecyclerView holder whose item view is the given binding's root.
 */
package app.ads.ui

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder<in T>(mBinding: ViewDataBinding) :
    RecyclerView.ViewHolder(mBinding.root)
