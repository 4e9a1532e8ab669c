/*
 * Declares the analytics hooks that the services screens call for page-tab taps, service-type
 * taps, and each step of connecting or disconnecting a service. Most hooks take a service id and
 * an optional category id, and each call sends one named event.
 */
package kz.talrevia.service.api.analytics

interface ServicesAnalytics {
    fun servicesPageClick(tab: String)
    fun myServicesMoreClick(serviceId: String)
    fun servicesServiceTypeClick(serviceType: String)
    /**
     * Unlike the other all-services hooks, this one requires a non-null category.
     */
    fun allServicesMoreClick(serviceId: String, categoryId: String)
    fun allServicesPopUpBalanceClick(serviceId: String, categoryId: String?)
    fun allServicesConnectClick(serviceId: String, categoryId: String?)
    fun allServiceDetailsConnectClick(serviceId: String, categoryId: String?)
    fun allServiceDetailsConditionsClick(serviceId: String, categoryId: String?)
    fun popUpAllServiceConfirmationConnect(serviceId: String, categoryId: String?)
    fun popUpAllServiceConnectCancel(serviceId: String, categoryId: String?)
    /**
     * isSuccess picks whether the shown connect result is reported as success or as error.
     */
    fun allServiceDetailsConnectDetailsShow(serviceId: String, categoryId: String?, isSuccess: Boolean)
    fun allServiceDetailsDisconnectClick(serviceId: String, categoryId: String?)
    fun popUpAllServiceConfirmationDisconnect(serviceId: String, categoryId: String?)
    fun popUpAllServiceDisconnectCancel(serviceId: String, categoryId: String?)
}
