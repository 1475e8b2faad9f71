/*
 * Binds a list of PersonCard entries into customer rows that show a display name and "peripheral
 * code : card number", and reports a tapped row to a CustomerSelectionListener. Each bind builds
 * the name with getNameFromCard and stores it in personNameList at the row's position. The click
 * handler reads that name back from the list, so a row's name exists only once its position has
 * been bound. For cards whose peripheral code is "KLANT-MF", the card number passed on is prefixed
 * with "MF".
 */
package com.renvanor.smd.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvanor.smd.databinding.ItemCustomerBinding
import com.renvanor.smd.webservicecalls.response.entities.PersonCard

class CustomerSelectionAdapter(val cards: List<PersonCard>, val listener: CustomerSelectionListener) :
    RecyclerView.Adapter<CustomerSelectionAdapter.ViewHolder>() {

    /**
     * Display names indexed by adapter position, filled as rows are bound. Positions not yet bound
     * may hold empty strings.
     */
    val personNameList = ArrayList<String>()

    class ViewHolder(var binding: ItemCustomerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemCustomerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun getItemCount() = cards.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val name = getNameFromCard(cards[position])
        // The handler captures the position from bind time and looks up the stored name when the
        // row is clicked.
        holder.binding.root.setOnClickListener {
            // For example, code "KLANT-MF" with cardNum "1234" sends "MF1234". A null cardNum
            // would produce "MFnull" through the string template.
            if (cards[position].card?.peripheral?.code == "KLANT-MF") {
                listener.onCustomerSelected(
                    personNameList[position],
                    cards[position].personId,
                    "MF${cards[position].card?.cardNum}",
                    cards[position].card?.id
                )
            }else{
                listener.onCustomerSelected(
                    personNameList[position],
                    cards[position].personId,
                    cards[position].card?.cardNum,
                    cards[position].card?.id
                )
            }
        }
        // Rebinding an already known position replaces its name instead of shifting the list
        if (position < personNameList.size) {
            // The list only grows by appending; positions skipped before this one are padded with
            // empty names until they are bound.
            personNameList[position] = name
        } else {
            // For example, with size 2 and position 5, indices 2 to 4 get "" and add(5, name) then
            // appends, because size equals position at that point.
            while (personNameList.size < position) {
                personNameList.add("")
            }
            personNameList.add(position, name)
        }
        holder.binding.tvName.text = name
        // Null parts are appended as the text "null". A typical row reads "KLANT-MF : 1234".
        holder.binding.tvCardNumber.text = StringBuilder().append(cards[position].card?.peripheral?.code).append(" : ").append(cards[position].card?.cardNum).toString()
    }

    /**
     * Receives the chosen name, person id, card number (possibly MF-prefixed) and card id.
     */
    interface CustomerSelectionListener {
        fun onCustomerSelected(response: String?, customerId: String?, cardNumber: String?, customerCardId: String?)
        fun onFragmentClosed()
    }

    // Helper function to extract first and last name from PersonCard.person.name or from guest first
    fun getNameFromCard(personCard: PersonCard): String {
        val guestName = StringBuilder()
        val guests = personCard.card?.guests
        // Only the first guest is used, and the person's own name is used only when there are no
        // guests. For example, "Ann" and "Lee" give "Ann Lee". With one part missing, the other
        // appears alone with no space, and with nothing set the result is empty.
        if (!guests.isNullOrEmpty()) {
            val guest = guests[0]
            if (!TextUtils.isEmpty(guest.firstName)) {
                guestName.append(guest.firstName)
            }
            if (!TextUtils.isEmpty(guest.name)) {
                if ((guestName.isNotEmpty())) {
                    guestName.append(" ")
                }
                guestName.append(guest.name)
            }
        } else {
            personCard.person?.name?.let { name ->
                if (!TextUtils.isEmpty(name.firstName)) {
                    guestName.append(name.firstName)
                }
                if (!TextUtils.isEmpty(name.lastName)) {
                    if ((guestName.isNotEmpty())) {
                        guestName.append(" ")
                    }
                    guestName.append(name.lastName)
                }
            }
        }
        return guestName.toString()
    }
}
