/*
 * Shows person cards as rows with a display name and a card label, and reports a tapped row's
 * name, person id, card number and card id to a listener. Each row's name is built on bind and
 * cached by position, so the click handler can read it back later. The cache grows as rows are
 * bound, possibly out of order. The listener also has a close callback, which this adapter does
 * not invoke.
 */
package com.app.admission.ui.scan.activity.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.admission.ui.scan.scan_result.model.api.datamodel.response.PersonCardNew
import com.renvanor.smd.databinding.ItemCustomerBinding

class CustomerSelectionAdapterNew(
    private val cards: List<PersonCardNew>,
    private val listener: CustomerSelectionListener
) : RecyclerView.Adapter<CustomerSelectionAdapterNew.ViewHolder>() {
    /**
     * Indexed by adapter position; it holds an empty string for positions that have not been bound
     * yet.
     */
    private val personNameList: ArrayList<String> = ArrayList()
    
    interface CustomerSelectionListener {
        fun onCustomerSelected(response: String?, customerId: String?, cardNumber: String?, customerCardId: String?)
        fun onFragmentClosed()
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCustomerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }
    
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val name = getNameFromCard(cards[position])
        
        holder.binding.root.setOnClickListener {
            // The card number is worked out at click time: a peripheral code of "KLANT-MF" with
            // cardNum "123" reports "MF123", while any other code reports the raw cardNum, which
            // may be null.
            val cardNumber = if (cards[position].card?.peripheral?.code == "KLANT-MF") {
                "MF" + cards[position].card?.cardNum
            } else {
                cards[position].card?.cardNum
            }
            
            listener.onCustomerSelected(
                personNameList[position],
                cards[position].personId,
                cardNumber,
                cards[position].card?.id
            )
        }
        
        // Rebinding a position replaces its name instead of shifting the others
        if (position < personNameList.size) {
            personNameList[position] = name
        } else {
            // Rows may be bound out of order, so any gap before this position is padded first and
            // filled when those rows are bound.
            while (personNameList.size < position) personNameList.add("")
            // Example: with two names cached and position 4 bound, two blanks are added to reach
            // size 4, and then the name lands at index 4.
            personNameList.add(position, name)
        }
        holder.binding.tvName.text = name
        // A null code or number shows as the text "null" in this label, because the string
        // template prints nulls that way.
        holder.binding.tvCardNumber.text = "${cards[position].card?.peripheral?.code} : ${cards[position].card?.cardNum}"
    }
    
    /**
     * Builds "first last" from the first guest when the card has any guests, and otherwise from
     * the person's name. Empty or null parts are skipped with no stray space, so a last name alone
     * gives just that name, and no parts at all give an empty string.
     */
    fun getNameFromCard(personCard: PersonCardNew): String {
        val nameBuilder = StringBuilder()
        
        // Prefer guest data if available
        val guests = personCard.card?.guests
        if (!guests.isNullOrEmpty()) {
            val guest = guests[0] // Use first guest
            if (!guest.firstName.isNullOrEmpty()) {
                nameBuilder.append(guest.firstName)
            }
            if (!guest.name.isNullOrEmpty()) {
                if (nameBuilder.isNotEmpty()) nameBuilder.append(" ")
                nameBuilder.append(guest.name)
            }
        } else {
            // Fallback to person data
            val person = personCard.person
            val personName = person?.name
            
            if (!personName?.firstName.isNullOrEmpty()) {
                nameBuilder.append(personName?.firstName)
            }
            if (!personName?.lastName.isNullOrEmpty()) {
                if (nameBuilder.isNotEmpty()) nameBuilder.append(" ")
                nameBuilder.append(personName?.lastName)
            }
        }
        
        return nameBuilder.toString()
    }
    
    override fun getItemCount(): Int {
        // The row count follows the card list passed in at construction, and this adapter never
        // changes that list.
        return cards.size
    }
    
    class ViewHolder(var binding: ItemCustomerBinding) : RecyclerView.ViewHolder(
        binding.root
    )
}
