/*
 * Shows FAQ entries as a list of expandable rows, each with a question and an HTML-formatted
 * answer. ListAdapter diffs each submitted list with FaqDiffCallBack. Tapping a row passes its
 * question to the constructor callback when the answer is hidden, then runs the collapse/expand
 * animation.
 */
package kz.zalvafen.eshop.presentation.screen.main

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.parseAsHtml
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kz.zalvafen.content.api.domain.model.Faq
import kz.zalvafen.eshop.databinding.ItemEshopFaqBinding
import kz.zalvafen.eshop.presentation.custom.AnimationRecipes

class FaqRVA(private val onFaqQuestionClickListener: (String) -> Unit) :
    ListAdapter<Faq, FaqRVA.ViewHolder>(FaqDiffCallBack()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemEshopFaqBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    private class FaqDiffCallBack : DiffUtil.ItemCallback<Faq>() {

        /**
         * Rows are matched by id, and areContentsTheSame then compares only question and answer,
         * so only those two fields count as a change that needs a rebind.
         */
        override fun areItemsTheSame(oldItem: Faq, newItem: Faq): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Faq, newItem: Faq): Boolean {
            return oldItem.question == newItem.question &&
                    oldItem.answer == newItem.answer
        }
    }

    inner class ViewHolder(private val binding: ItemEshopFaqBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Faq) = with(binding) {
            // Newlines are turned into <br> before parsing because HTML parsing drops plain line
            // breaks, so "a\nb" still shows on two lines.
            itemEshopFaqAnswer.text =
                item.answer.replace("\n", "<br>").parseAsHtml()
            // Needed so links in the parsed answer respond to taps.
            itemEshopFaqAnswer.movementMethod = LinkMovementMethod.getInstance()

            itemEshopFaqQuestion.text = item.question
            // Every bind starts collapsed, so a recycled holder never keeps the answer that a
            // previous item left expanded.
            itemEshopFaqAnswer.visibility = View.GONE
            root.setOnClickListener {
                with(binding) {
                    // Report only when the answer is about to be expanded
                    if (itemEshopFaqAnswer.visibility != View.VISIBLE) {
                        onFaqQuestionClickListener.invoke(item.question)
                    }
                    AnimationRecipes.collapseExpand(
                        view = itemEshopFaqCollapseIcon,
                        expandableView = itemEshopFaqAnswer
                    )
                }
            }
        }
    }
}
