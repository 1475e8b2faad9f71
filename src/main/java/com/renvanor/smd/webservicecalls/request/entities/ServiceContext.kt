/*
 * Holds the shop, language and session context sent with requests. It can be built in four ways:
 * through ServiceContextBuilder, the three-argument constructor, the copy constructor or the
 * six-argument constructor. Only the builder path and the three-argument constructor derive
 * accessToken from the password through CryptographyUtil.generateToken. sessionId, origin and
 * accessToken are private with no getters here, so only these constructors set them.
 */
package com.renvanor.smd.webservicecalls.request.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renvanor.smd.utilities.CryptographyUtil

/**
 * @category POJO | Entities
 */
class ServiceContext {
    @Expose
    @SerializedName("shopId")
    var shopId: String? = null
    @Expose
    @SerializedName("divisionId")
    var divisionId: String? = null
    @Expose
    @SerializedName("language")
    var language: String? = null
    @Expose
    @SerializedName("sessionId")
    private var sessionId: String? = null
    @Expose
    @SerializedName("origin")
    private var origin: String? = null
    @Expose
    @SerializedName("Password")
    var password: String? = null
    @Expose
    @SerializedName("AccessToken")
    private var accessToken: String? = null



    /**
     * Reached from ServiceContextBuilder.build(). It copies the builder's four fields, so
     * divisionId and sessionId stay null.
     */
    private constructor(bulider: ServiceContextBuilder){
       shopId= bulider.shopId
        language=bulider.language
        origin=bulider.origin
        password=bulider.password
        try {
            // If generateToken throws, the stack trace is printed and accessToken stays null, but
            // construction still completes.
            accessToken = CryptographyUtil.generateToken(password)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }



    /**
     * Unlike the builder path, this leaves origin null, as well as divisionId and sessionId.
     */
    constructor(
        shopId: String?,
        password:String?,
        language: String?
    ) {
       this.shopId=shopId
        this.language=language
        this.password=password

        try {
            accessToken = CryptographyUtil.generateToken(password)
        }catch (e:Exception){
            e.printStackTrace()
        }

    }
    /*Copy constructor*/
    constructor(serviceContext: ServiceContext){
        // Copies the stored token instead of deriving it again, so the copy has a null token
        // whenever the source has one.
        shopId= serviceContext.shopId
        divisionId= serviceContext.divisionId
        language= serviceContext.language
        sessionId=serviceContext.sessionId
        origin=serviceContext.origin
        password=serviceContext.password
        accessToken=serviceContext.accessToken
    }
    /**
     * Sets every field except accessToken, which is not derived on this path and so stays null.
     */
    constructor(
        shopId: String?,
        divisionId: String?,
        language: String?,
        sessionId: String?,
        origin: String?,
        password: String?) {
       this.shopId=shopId
        this.divisionId=divisionId
        this.language=language
        this.sessionId=sessionId
        this.origin=origin
        this.password=password
    }

    /**
     * Each setter returns the builder so calls can be chained. The fields are internal so the
     * private constructor can read them.
     */
    class ServiceContextBuilder{
        internal var shopId: String?=null
        internal var origin: String?=null
        internal var language: String?=null
        internal var password: String?=null



        fun setShopId(shopId: String?): ServiceContextBuilder {
            this.shopId= shopId
            return this
        }
        fun setPassword(password: String?): ServiceContextBuilder {
            this.password= password
            return this
        }
        fun setOrigin(origin: String?): ServiceContextBuilder {
            this.origin= origin
            return this
        }
        fun setLanguage(language: String?): ServiceContextBuilder {
            this.language= language
            return this
        }
        fun build(): ServiceContext {
            return ServiceContext(this)
        }
    }


}
