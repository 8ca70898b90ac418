/*
 * Exposes the row binding so the adapter can set each bound item.
 */
package app.classes.di

import app.adapter.BaseViewHolder
import app.classes.databinding.ClassItemBindingBase

class ClassSectionMenuViewHolder(val binding: ClassItemBindingBase) :
    BaseViewHolder(binding)
