/*
 * Builds and sends a subscription devaluation request, then turns the reply into one display row
 * for the listener. The nested builder reads shop, web-service password and language from Prefs,
 * then builds the card and subscription criteria, and wraps both in a DevaluateSubRequest. build
 * copies that request plus subId, lastEntryDate and subPriceGroup into a manager with final
 * fields. request() enqueues the call, and handleDevaluateResponse picks the matching
 * subscription, formats its end date, chooses a SubscriptionData shape from its turn and period
 * flags, and reports through DevaluationListener. Each call is logged to EventLogManager with
 * codes 0, 1 and 2 at send, response and transport failure.
 */
package com.renvanor.smd.apimanager;

import android.content.Context;
import android.util.Log;

import com.renvanor.smd.R;
import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.manager.ManagerApplication;
import com.renvanor.smd.utilities.DateUtils;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.VersionManager;
import com.renvanor.smd.utilities.enums.Language;
import com.renvanor.smd.webservicecalls.RequestType;
import com.renvanor.smd.webservicecalls.request.DevaluateSubRequest;
import com.renvanor.smd.webservicecalls.request.entities.DevaluateSubCriteria;
import com.renvanor.smd.webservicecalls.request.entities.ServiceContext;
import com.renvanor.smd.webservicecalls.response.DevaluateSubResult;
import com.renvanor.smd.webservicecalls.response.entities.DevaluateSubResultData;
import com.renvanor.smd.webservicecalls.response.entities.PersonCard;
import com.renvanor.smd.webservicecalls.response.entities.Subscription;
import com.renvanor.smd.webservicecalls.response.entities.SubscriptionData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DevaluateSubscriptionsCallManager {

    public static final String TAG = "DevaluateSubscriptionsC";

    public final DevaluateSubRequest request;
    /**
     * Used only when the reply holds several subscriptions, to pick the one whose id matches
     * ignoring case; when null, no item can match.
     */
    public final String subId;
    /**
     * lastEntryDate and subPriceGroup are not sent to the server; they are copied unchanged into
     * the SubscriptionData built from the reply.
     */
    public final String lastEntryDate;
    public final String subPriceGroup;

    private DevaluateSubscriptionsCallManager(DevaluateSubscriptionsCallManager.DevaluateSubscriptionsCallBuilder builder) {
        request = builder.request;
        subId = builder.subId;
        lastEntryDate = builder.lastEntryDate;
        subPriceGroup = builder.subPriceGroup;
    }

    /**
     * The call is enqueued asynchronously, so the listener runs from Retrofit's callback after
     * this method returns. A non-2xx status gives the generic Devaluate_Failed text with isOffline
     * false, and a transport failure passes the exception message with isOffline true. A 2xx
     * status hands the body on, where a null body or missing result data ends without any listener
     * call.
     */
    public void request(final DevaluationListener devaluationListener) {
        Call<DevaluateSubResult> call = ManagerApplication.getApiInterface().devaluateSubscription(request);
        EventLogManager.getInstance().addLog(0, RequestType.DEVALUATE_SUBSCRIPTION.getStringValue());
        Log.d(TAG, "request: " + request);

        call.enqueue(new Callback<DevaluateSubResult>() {
            @Override
            public void onResponse(Call<DevaluateSubResult> call, Response<DevaluateSubResult> response) {

                if (response != null) {
                    Log.d(TAG, "onResponse: " + response);
                    EventLogManager.getInstance().addLog(1, RequestType.DEVALUATE_SUBSCRIPTION.getStringValue());
                    if (!response.isSuccessful()) {
                        devaluationListener.devaluationFailureListener(ManagerApplication.getAppContext().getResources().getString(R.string.Devaluate_Failed), false);
                        return;
                    }
                    handleDevaluateResponse(response.body(), devaluationListener);
                }
            }

            @Override
            public void onFailure(Call<DevaluateSubResult> call, Throwable t) {
                devaluationListener.devaluationFailureListener(t.getMessage(), true);
                EventLogManager.getInstance().addLog(2, RequestType.DEVALUATE_SUBSCRIPTION.getStringValue());
            }
        });
    }

    /**
     * Only devalSubState 0 counts as success; any other state is a rejection. The method returns
     * without calling the listener when the body, its result data or the state is null.
     */
    public final void handleDevaluateResponse(DevaluateSubResult getDeval, DevaluateSubscriptionsCallManager.DevaluationListener devaluationListener) {
        if (getDeval != null) {
            if (getDeval.getDevaluateSubResultData() == null) return;

            DevaluateSubResultData devaluateSubResultData = getDeval.getDevaluateSubResultData();

            if (devaluateSubResultData == null || devaluateSubResultData.getdevalSubState() == null)
                return;

            Subscription subscription = null;
            if (devaluateSubResultData.getdevalSubState() == 0) {
                // With exactly one subscription it is taken as is; otherwise the loop keeps the
                // last item whose id equals subId ignoring case. If nothing matches, or the list
                // is empty, subscription stays null and the listener is never called.
                List<Subscription> subscriptions = devaluateSubResultData.getSubscriptions();

                //check for Single Subscription
                if (subscriptions.size() == 1) {
                    subscription = subscriptions.get(0);
                } else {

                    //check for Multiple Subscription
                    for (Subscription item : subscriptions) {
                        if (subId != null && item.getId().equalsIgnoreCase(subId)) {
                            subscription = item;
                        }
                    }
                }


                if (subscription != null) {
                    String modifiedDate = null;
                    // endDate is parsed from the full raw text before the display copy is
                    // shortened below.
                    String date = (String) subscription.getEndDate();
                    Date endDate = DateUtils.getDate(date);
                    SubscriptionData subscriptionData;

                    if (date != null) {
                        SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd");
                        // Keeps the first ten characters, the yyyy-MM-dd part, so any time suffix
                        // is dropped: text shaped yyyy-MM-ddTHH:mm:ss ends as dd/MM/yyyy. If
                        // parsing fails, modifiedDate keeps the ten-character yyyy-MM-dd text; if
                        // the end date is null, modifiedDate stays null.
                        date = date.substring(0, 10);
                        modifiedDate = date;
                        Date dates;
                        try {
                            dates = input.parse(date);
                            SimpleDateFormat output = new SimpleDateFormat("dd/MM/yyyy");
                            modifiedDate = output.format(dates);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    String artName = subscription.getArticle().getName();
                    // This local shadows the subId field; from here on it is the chosen
                    // subscription's own id.
                    String subId = subscription.getId();
                    boolean hasTurn = subscription.getCheckTurns();
                    boolean hasPeriod = subscription.getCheckPeriod();
                    boolean isTurnPerPeriod = subscription.getArticle().getCheckTurnsPerPeriod();

                    // isTurnPerPeriod never changes which branch runs, since each condition
                    // accepts both of its values; only the four hasTurn/hasPeriod pairs matter,
                    // and those four branches cover every pair. In each branch the two booleans
                    // passed equal hasTurn and hasPeriod, and a turn count is passed only when
                    // hasTurn is true.
                    if ((hasTurn && !hasPeriod && !isTurnPerPeriod) || (hasTurn && !hasPeriod && isTurnPerPeriod)) {

                        subscriptionData = new SubscriptionData(subId, artName, String.valueOf(subscription.getRemainTurns()), modifiedDate, subPriceGroup, true, false, endDate, lastEntryDate, subscription.getExtraInfo1(), subscription.getExtraInfo2(), subscription.getExtraInfo3());
                    } else if ((!hasTurn && hasPeriod && !isTurnPerPeriod) || (!hasTurn && hasPeriod && isTurnPerPeriod)) {

                        // Period-only rows carry no turn count; with no end date the
                        // first_time_activation string takes the place of the date.
                        if (modifiedDate != null) {
                            subscriptionData = new SubscriptionData(subId, artName, null, modifiedDate, subPriceGroup, false, true, endDate, lastEntryDate, subscription.getExtraInfo1(), subscription.getExtraInfo2(), subscription.getExtraInfo3());
                        } else {
                            subscriptionData = new SubscriptionData(subId, artName, null, ManagerApplication.getAppContext().getResources().getString(R.string.first_time_activation), subPriceGroup, false, true, endDate, lastEntryDate, subscription.getExtraInfo1(), subscription.getExtraInfo2(), subscription.getExtraInfo3());
                        }

                    } else if ((hasTurn && hasPeriod && !isTurnPerPeriod) || (hasTurn && hasPeriod && isTurnPerPeriod)) {

                        subscriptionData = new SubscriptionData(subId, artName, String.valueOf(subscription.getRemainTurns()), modifiedDate, subPriceGroup, true, true, endDate, lastEntryDate, subscription.getExtraInfo1(), subscription.getExtraInfo2(), subscription.getExtraInfo3());

                    } else if ((!hasTurn && !hasPeriod && isTurnPerPeriod) || (!hasTurn && !hasPeriod && !isTurnPerPeriod)) {
                        // Rows with neither flag show the no_addition_info string in the date slot
                        // and no turn count.
                        subscriptionData = new SubscriptionData(subId, artName, null, ManagerApplication.getAppContext().getResources().getString(R.string.no_addition_info), subPriceGroup, false, false, endDate, lastEntryDate, subscription.getExtraInfo1(), subscription.getExtraInfo2(), subscription.getExtraInfo3());
                    } else {
                        subscriptionData = null;
                    }

                    subscriptionData.setExtraInfo1(subscription.getExtraInfo1());
                    subscriptionData.setExtraInfo2(subscription.getExtraInfo2());
                    subscriptionData.setExtraInfo3(subscription.getExtraInfo3());

                    // The list holds only this one row, whether the reply had one subscription or
                    // many.
                    ArrayList<SubscriptionData> subscriptionList = new ArrayList<>();
                    subscriptionList.add(subscriptionData);

                    //Take the first card of the subscription, if any
                    PersonCard personCard = null;
                    if (!subscription.getCard().isEmpty()) {
                        personCard = subscription.getCard().get(0);
                    }
                    // The overload follows the reply's list size, not how the subscription was
                    // found. A single-item reply also passes the Subscription and the whole result
                    // data; a multi-item reply passes only the row list and card.
                    if (subscriptions.size() == 1) {
                        devaluationListener.devaluationSuccessListener(subscription, subscriptionList, personCard, devaluateSubResultData);
                    } else {
                        devaluationListener.devaluationSuccessListener(subscriptionList, personCard);
                    }
                }

            } else {
                //To handle invalid subscription
                if (devaluateSubResultData.getMessage() != null) {
                    // A rejection with a message and at least one invalid reason reports a null
                    // message, a message with no reasons reports that message, and no message
                    // falls back to the Devaluate_Failed string; isOffline is false in each case.
                    if (devaluateSubResultData.getInvalidReason().size() > 0) {
                        devaluationListener.devaluationFailureListener(null, false);
                    } else {
                        devaluationListener.devaluationFailureListener(devaluateSubResultData.getMessage(), false);
                    }
                } else {
                    devaluationListener
                            .devaluationFailureListener(ManagerApplication.getAppContext().getResources().getString(R.string.Devaluate_Failed), false);
                }
            }
        }
    }


    /**
     * Calls must run in order. prepareContext comes before prepareCriteria, which reads appContext
     * for the holiday preference. setSubId, setCardNumber and setMarkdowns also precede
     * prepareCriteria, since it copies them then. getRequest follows both, then build.
     * setSubPriceGroup and setLastEntryDate need only precede build.
     */
    public static class DevaluateSubscriptionsCallBuilder {

        public Context appContext;
        public ServiceContext context;
        public DevaluateSubCriteria criteria;

        public String subId;
        public String cardNumber;
        public int markdowns;
        public String subPriceGroup;
        public String lastEntryDate;

        public DevaluateSubRequest request;

        public DevaluateSubscriptionsCallManager build() {
            return new DevaluateSubscriptionsCallManager(this);
        }

        public DevaluateSubscriptionsCallBuilder prepareContext() {
            appContext = ManagerApplication.getAppContext();
            // The stored language id defaults to English's id and is mapped back to its string
            // value; shop and password default to empty strings.
            int languageInt = Prefs.getInt(ManagerApplication.getAppContext().getResources().getString(R.string.pref_lang), Language.ENGLISH.getId());
            String strLanguage = Language.getValueFromId(languageInt);
            context = new ServiceContext(
                    Prefs.getString(appContext.getResources().getString(R.string.pref_shop), ""),
                    Prefs.getString(appContext.getResources().getString(R.string.pref_webservice_password), ""),
                    strLanguage
            );
            return this;
        }

        public DevaluateSubscriptionsCallBuilder setSubId(String subId) {
            this.subId = subId;
            return this;
        }

        public DevaluateSubscriptionsCallBuilder setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
            return this;
        }

        public DevaluateSubscriptionsCallBuilder setMarkdowns(int markdowns) {
            this.markdowns = markdowns;
            return this;
        }

        public DevaluateSubscriptionsCallBuilder setSubPriceGroup(String subPriceGroup) {
            this.subPriceGroup = subPriceGroup;
            return this;
        }

        public DevaluateSubscriptionsCallBuilder setLastEntryDate(String lastEntryDate) {
            this.lastEntryDate = lastEntryDate;
            return this;
        }

        public DevaluateSubscriptionsCallBuilder prepareCriteria() {
            criteria = new DevaluateSubCriteria();
            criteria.setSubId(subId);

            // The raw card number is logged before cleanup; cardNumber must be set by now, since
            // endsWith is called on it.
            EventLogManager.getInstance().addLog(13, cardNumber);
            // Tests for a literal backslash-n pair, //n, /n, then a real newline. The first suffix
            // that matches is removed everywhere in the number, not only at the end. //n is tested
            // before /n so it goes whole: 12345//n becomes 12345, whereas removing /n alone would
            // leave 12345/.
            if (cardNumber.endsWith("\\n"))
                criteria.setCardNumber(cardNumber.replace("\\n", ""));
            else if (cardNumber.endsWith("//n"))
                criteria.setCardNumber(cardNumber.replace("//n", ""));
            else if (cardNumber.endsWith("/n"))
                criteria.setCardNumber(cardNumber.replace("/n", ""));
            else if (cardNumber.endsWith("\n"))
                criteria.setCardNumber(cardNumber.replace("\n", ""));
            else
                criteria.setCardNumber(cardNumber);

            criteria.setEmpId(Prefs.getString("employeeId", ""));
            criteria.setMarkdowns(markdowns);
            criteria.setImage(true);
            // Holiday is sent as the inverse of the pref_holiday preference, so it is true when
            // that preference is unset.
            criteria.setHoliday(!Prefs.getBoolean(appContext.getResources().getString(R.string.pref_holiday), false));

            // Culture event detail is requested only when VersionManager.isAfterRCXVersion8110()
            // holds.
            if (VersionManager.isAfterRCXVersion8110()) {
                DevaluateSubCriteria.Includes includes = new DevaluateSubCriteria.Includes();
                includes.setCultureEventInfo(true);
                criteria.setIncludeDetail(includes);
            }

            // A reader id is added only when reader selection is enabled (default true) and the
            // stored SELECTED_READER_ID is non-empty.
            if (Prefs.getBoolean(ManagerApplication.getAppContext().getResources().getString(R.string.pref_select_reader), true)
                    && !(Prefs.getString("SELECTED_READER_ID").equalsIgnoreCase(""))) {
                criteria.setReaderId(Prefs.getString("SELECTED_READER_ID", Prefs.getString("SELECTED_READER_ID")));
            }

            return this;
        }

        public DevaluateSubscriptionsCallBuilder getRequest() {
            // Combines the context from prepareContext and the criteria from prepareCriteria;
            // either one is null if its step was skipped.
            request = new DevaluateSubRequest();
            request.setContext(context);
            request.setDevaluateSubCriteria(criteria);

            return this;
        }
    }

    /**
     * Success arrives through one of two overloads, chosen by the reply's subscription count;
     * failure passes a message that may be null and isOffline, true only for transport failures.
     */
    public interface DevaluationListener {
        void devaluationSuccessListener(Subscription subscription, ArrayList<SubscriptionData> subscriptionList, PersonCard cardData, DevaluateSubResultData devaluateSubResultData);

        void devaluationSuccessListener(ArrayList<SubscriptionData> subscriptionList, PersonCard cardData);

        void devaluationFailureListener(String errorMsg, boolean isOffline);
    }
}
