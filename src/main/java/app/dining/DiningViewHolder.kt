/*
 * Holds a card binding for list rows, exposed as a mutable property.
 */
package app.dining

import app.adapter.BaseViewHolder
import screen.binding.CardBindingBase

class DiningViewHolder(var binding: CardBindingBase) : BaseViewHolder(binding)
