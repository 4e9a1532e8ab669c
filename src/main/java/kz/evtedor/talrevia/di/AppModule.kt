/*
 * Declares a Koin module that registers the app's mappers, use cases, one interactor, one
 * deep-link action and one analytics class as factories. factoryOf takes a constructor reference.
 * Each time the type is requested, Koin calls that constructor with arguments fetched from the
 * container by parameter type, so every dependency of every listed class must be defined in some
 * loaded module. Two entries also register a second type, so code asking for that type gets the
 * concrete class. Nothing is created when the module is built; instances appear only on injection.
 */
package kz.evtedor.talrevia.di

import kz.evtedor.talrevia.common.CommonInfoInteractor
import kz.evtedor.talrevia.ui.authorized.data.mappers.MyTariffPackagesResponseMapper
import kz.evtedor.talrevia.ui.authorized.data.mappers.MyTariffResourcesResponseMapper
import kz.evtedor.talrevia.ui.authorized.data.mappers.PriceOptionResponseMapper
import kz.evtedor.talrevia.ui.authorized.data.mappers.SafeApiModelMapper
import kz.evtedor.talrevia.ui.authorized.data.mappers.SafeModelMapper
import kz.evtedor.talrevia.ui.authorized.data.usecase.DefaultGetMainPhoneNumberPushUseCase
import kz.evtedor.talrevia.ui.authorized.domain.AcceptInvitiationUseCase
import kz.evtedor.talrevia.ui.authorized.domain.AddAttachedPhoneNumberConfirmOtpUseCase
import kz.evtedor.talrevia.ui.authorized.domain.AddAttachedPhoneNumberSendOtpUseCase
import kz.evtedor.talrevia.ui.authorized.domain.AddAttachedPhoneNumberSetNameUseCase
import kz.evtedor.talrevia.ui.authorized.domain.AddOrChangeAdditionalPhoneNumberUseCase
import kz.evtedor.talrevia.ui.authorized.domain.CanShowDetailingUseCase
import kz.evtedor.talrevia.ui.authorized.domain.ChangeEshopPasswordUseCase
import kz.evtedor.talrevia.ui.authorized.domain.ChangeTariffPersonalTariffUseCase
import kz.evtedor.talrevia.ui.authorized.domain.ChangeTariffUseCase
import kz.evtedor.talrevia.ui.authorized.domain.ClearDeepLinkUseCase
import kz.evtedor.talrevia.ui.authorized.domain.DailyPackageSettingsUseCase
import kz.evtedor.talrevia.ui.authorized.domain.DeleteDonorUseCase
import kz.evtedor.talrevia.ui.authorized.domain.DeleteNumberUseCase
import kz.evtedor.talrevia.ui.authorized.domain.DeleteRecipientUseCase
import kz.evtedor.talrevia.ui.authorized.domain.DoMergeEshopAccountsUseCase
import kz.evtedor.talrevia.ui.authorized.domain.DownloadPDFConditionUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetAcceptStockUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetAvailableTariffUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetBalanceUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetCurrentLocaleUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetCurrentTariffIdUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetDailyPackageUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetDeepLinkUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetDetailingDetailUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetDetailingSendEmailUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetDetailingUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetDonorPageUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetEshopMainInfoUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetEshopProfileUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetFaqByCategoryIdUseCases
import kz.evtedor.talrevia.ui.authorized.domain.GetFaqCategoriesUseCases
import kz.evtedor.talrevia.ui.authorized.domain.GetFaqFeedbackUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetFaqSearchUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetIMEIInfoUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetMyDevicesUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetPhoneNumberUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetPresetsTariffsUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetRecipientPageUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetSafeUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetSelectedChildAccountNameUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetServiceByItemUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetServicesByCategoryUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetServicesSearchUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetStocksUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetTariffInfoUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetUserServiceCaptionUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetUserServiceCategoriesUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetUserServicesUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetVirtualNumberUseCase
import kz.evtedor.talrevia.ui.authorized.domain.IsServiceDataChangedUseCase
import kz.evtedor.talrevia.ui.authorized.domain.LinkedNumbersUseCase
import kz.evtedor.talrevia.ui.authorized.domain.ManageNumbersUseCase
import kz.evtedor.talrevia.ui.authorized.domain.PushNotificationIsOnUseCase
import kz.evtedor.talrevia.ui.authorized.domain.PushNotificationSetStateUseCase
import kz.evtedor.talrevia.ui.authorized.domain.ReRegisterAttachedDeviceUseCase
import kz.evtedor.talrevia.ui.authorized.domain.ReactivateTariffUseCase
import kz.evtedor.talrevia.ui.authorized.domain.RegisterDeviceUseCase
import kz.evtedor.talrevia.ui.authorized.domain.RejectInvitationUseCase
import kz.evtedor.talrevia.ui.authorized.domain.RemoveAdditonalPhoneNumberUseCase
import kz.evtedor.talrevia.ui.authorized.domain.RemoveAttachedDeviceUseCase
import kz.evtedor.talrevia.ui.authorized.domain.RemoveNotificationEmailUseCase
import kz.evtedor.talrevia.ui.authorized.domain.RenameAttachedDeviceUseCase
import kz.evtedor.talrevia.ui.authorized.domain.RenameManagedOrLinkedNumberUseCase
import kz.evtedor.talrevia.ui.authorized.domain.SendFaqFeedbackUseCase
import kz.evtedor.talrevia.ui.authorized.domain.SendInvitationUseCase
import kz.evtedor.talrevia.ui.authorized.domain.SetBalanceUseCase
import kz.evtedor.talrevia.ui.authorized.domain.SetCurrentLocaleUseCase
import kz.evtedor.talrevia.ui.authorized.domain.SetCurrentTariffIdUseCase
import kz.evtedor.talrevia.ui.authorized.domain.SetDeepLinkUseCase
import kz.evtedor.talrevia.ui.authorized.domain.SetPhoneNumberUseCase
import kz.evtedor.talrevia.ui.authorized.domain.SetSelectedChildAccountNameUseCase
import kz.evtedor.talrevia.ui.authorized.domain.SetServiceDataChangedUseCase
import kz.evtedor.talrevia.ui.authorized.domain.SetServicesPlugUseCase
import kz.evtedor.talrevia.ui.authorized.domain.SetServicesUnPlugUseCase
import kz.evtedor.talrevia.ui.authorized.domain.UploadEshopFileUseCase
import kz.evtedor.talrevia.ui.authorized.domain.WithdrawInvitationUseCase
import kz.evtedor.talrevia.ui.authorized.presentation.mappers.MyTariffDataToUiMapper
import kz.evtedor.talrevia.ui.authorized.presentation.mappers.NewPersonalTariffActionToUIMapper
import kz.evtedor.talrevia.ui.authorized.presentation.mappers.PersonalTariffActionToUIMapper
import kz.evtedor.talrevia.ui.authorized.presentation.mappers.PersonalTariffServerToUIMapper
import kz.evtedor.talrevia.ui.authorized.presentation.mappers.SafeDataToUiMapper
import kz.evtedor.talrevia.ui.unauthorized.domain.ChangeNotificationEmailUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.ChangePasswordUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.CheckAuthorizedUserUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.CheckUserHasAccessPinCodeUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.ClientRegistrationUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.ConfirmChangeNotificationEmailUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.DeleteAccessPinCodeUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.GetAccessPinCodeUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.GetAccessTempPinCodeUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.GetProfileUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.GetRegistrationPageDataUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.IsUseFaceIdUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.IsUseFingerPrintUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.IsUserEshopValueUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.LogoutUserUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.RefreshTokenUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.RequestAuthUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.ResetPasswordUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.SaveUserDataUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.SetAccessPinCodeUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.SetAccessTempPinCodeUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.SetPasswordUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.SetSessionUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.SetUserEshopValueUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.UseFaceIdUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.UseFingerPrintUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.VerifyCodeUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.VerifyEmailBelongsToOperatorUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.VerifyNumberBelongsToOperatorUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.VerifyPhotoRegistrationNumberUseCase
import kz.evtedor.talrevia.ui.unauthorized.presentation.UnauthorizedSetDeepLinkAction
import kz.talrevia.core.common.analytics.OtherTariffsListPageAnalytics
import kz.zalvafen.auth.api.data.providers.BasicAuthHeaderProvider
import kz.zalvafen.notifications.pushes.domain.usecase.GetMainPhoneNumberPushUseCase
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The app's use cases, interactors, mappers and actions: a new instance for each injection.
 */
val appModule = module {
    // Each factoryOf line produces a new instance per request, so two screens that inject the same
    // mapper or use case never share an object. If a constructor parameter has no definition in
    // any loaded module, the request fails at run time rather than at build time.
    factoryOf(::PersonalTariffActionToUIMapper)
    factoryOf(::PersonalTariffServerToUIMapper)
    factoryOf(::SafeDataToUiMapper)
    factoryOf(::NewPersonalTariffActionToUIMapper)
    factoryOf(::MyTariffDataToUiMapper)
    // bind adds GetMainPhoneNumberPushUseCase, declared in the notifications pushes package, as a
    // second type for this definition. Code there can ask for that type without knowing
    // DefaultGetMainPhoneNumberPushUseCase, and asking for either type builds a new
    // DefaultGetMainPhoneNumberPushUseCase.
    factoryOf(::DefaultGetMainPhoneNumberPushUseCase) bind GetMainPhoneNumberPushUseCase::class
    // The data mappers are factories like everything else, so a use case that takes one in its
    // constructor gets its own copy when the use case is built.
    factoryOf(::SafeModelMapper)
    factoryOf(::MyTariffResourcesResponseMapper)
    factoryOf(::MyTariffPackagesResponseMapper)
    factoryOf(::SafeApiModelMapper)
    factoryOf(::PriceOptionResponseMapper)
    // The order of lines in this block does not matter. Koin resolves constructor arguments when
    // an instance is requested, not when the module is declared, so a use case may be listed
    // before the classes it depends on.
    factoryOf(::AcceptInvitiationUseCase)
    factoryOf(::GetCurrentLocaleUseCase)
    factoryOf(::GetPresetsTariffsUseCase)
    factoryOf(::GetEshopProfileUseCase)
    factoryOf(::GetUserServiceCaptionUseCase)
    factoryOf(::ChangeEshopPasswordUseCase)
    factoryOf(::IsServiceDataChangedUseCase)
    factoryOf(::GetAcceptStockUseCase)
    factoryOf(::GetAvailableTariffUseCase)
    factoryOf(::RegisterDeviceUseCase)
    factoryOf(::GetVirtualNumberUseCase)
    // SetDeepLinkUseCase, GetDeepLinkUseCase and ClearDeepLinkUseCase are separate factories. They
    // can see the same link only through a dependency or other state outside their own instances,
    // never through each other's fields.
    factoryOf(::SetDeepLinkUseCase)
    factoryOf(::ChangeTariffPersonalTariffUseCase)
    factoryOf(::GetSelectedChildAccountNameUseCase)
    factoryOf(::GetDetailingDetailUseCase)
    factoryOf(::RemoveNotificationEmailUseCase)
    factoryOf(::UploadEshopFileUseCase)
    factoryOf(::SetSelectedChildAccountNameUseCase)
    factoryOf(::GetServicesSearchUseCase)
    factoryOf(::SendInvitationUseCase)
    factoryOf(::PushNotificationSetStateUseCase)
    factoryOf(::DownloadPDFConditionUseCase)
    factoryOf(::RenameAttachedDeviceUseCase)
    // SetBalanceUseCase and GetBalanceUseCase are new objects on every request, so whatever one
    // stores must live in something outside them for the other to read it.
    factoryOf(::SetBalanceUseCase)
    factoryOf(::GetUserServicesUseCase)
    // GetCurrentTariffIdUseCase here and SetCurrentTariffIdUseCase further down follow the same
    // rule: any value passed between them lives outside both instances.
    factoryOf(::GetCurrentTariffIdUseCase)
    factoryOf(::GetTariffInfoUseCase)
    factoryOf(::GetServiceByItemUseCase)
    factoryOf(::GetBalanceUseCase)
    factoryOf(::RemoveAttachedDeviceUseCase)
    factoryOf(::ManageNumbersUseCase)
    factoryOf(::SetServicesPlugUseCase)
    factoryOf(::ReactivateTariffUseCase)
    factoryOf(::GetRecipientPageUseCase)
    factoryOf(::ReRegisterAttachedDeviceUseCase)
    factoryOf(::GetEshopMainInfoUseCase)
    factoryOf(::GetUserServiceCategoriesUseCase)
    factoryOf(::WithdrawInvitationUseCase)
    factoryOf(::GetServicesByCategoryUseCase)
    factoryOf(::AddOrChangeAdditionalPhoneNumberUseCase)
    factoryOf(::GetDetailingUseCase)
    factoryOf(::GetDeepLinkUseCase)
    factoryOf(::AddAttachedPhoneNumberConfirmOtpUseCase)
    factoryOf(::GetFaqFeedbackUseCase)
    factoryOf(::SetServicesUnPlugUseCase)
    factoryOf(::RejectInvitationUseCase)
    factoryOf(::GetMyDevicesUseCase)
    factoryOf(::LinkedNumbersUseCase)
    // GetDailyPackageUseCase and DailyPackageSettingsUseCase are registered separately, so each
    // injection point builds its own instance of whichever one it asks for.
    factoryOf(::GetDailyPackageUseCase)
    factoryOf(::ClearDeepLinkUseCase)
    factoryOf(::AddAttachedPhoneNumberSetNameUseCase)
    factoryOf(::ChangeTariffUseCase)
    factoryOf(::DeleteRecipientUseCase)
    factoryOf(::PushNotificationIsOnUseCase)
    factoryOf(::GetStocksUseCase)
    factoryOf(::DeleteDonorUseCase)
    factoryOf(::RenameManagedOrLinkedNumberUseCase)
    factoryOf(::GetDonorPageUseCase)
    factoryOf(::SetCurrentTariffIdUseCase)
    factoryOf(::GetIMEIInfoUseCase)
    // SetCurrentLocaleUseCase pairs with GetCurrentLocaleUseCase near the top of the block. As
    // factories they cannot share a field, so a locale set through one reaches the other only
    // through a common dependency.
    factoryOf(::SetCurrentLocaleUseCase)
    factoryOf(::DoMergeEshopAccountsUseCase)
    factoryOf(::AddAttachedPhoneNumberSendOtpUseCase)
    factoryOf(::DailyPackageSettingsUseCase)
    factoryOf(::SetPhoneNumberUseCase)
    factoryOf(::SetServiceDataChangedUseCase)
    factoryOf(::GetDetailingSendEmailUseCase)
    factoryOf(::RemoveAdditonalPhoneNumberUseCase)
    // GetSafeUseCase receives SafeModelMapper or SafeApiModelMapper only if its constructor asks
    // for them by type. Because both mappers are factories, each GetSafeUseCase gets mapper
    // instances of its own.
    factoryOf(::GetSafeUseCase)
    factoryOf(::GetFaqSearchUseCase)
    factoryOf(::SendFaqFeedbackUseCase)
    factoryOf(::GetPhoneNumberUseCase)
    factoryOf(::DeleteNumberUseCase)
    factoryOf(::CanShowDetailingUseCase)
    // UnauthorizedSetDeepLinkAction comes from the unauthorized presentation package but is
    // registered in this same module, so it resolves in the same container as the deep-link use
    // cases above.
    factoryOf(::UnauthorizedSetDeepLinkAction)
    // From here most entries come from the unauthorized domain package. Sharing one module means
    // authorized and unauthorized classes can take each other as constructor parameters without
    // extra module wiring.
    factoryOf(::ChangePasswordUseCase)
    factoryOf(::GetAccessTempPinCodeUseCase)
    factoryOf(::VerifyPhotoRegistrationNumberUseCase)
    // SetAccessPinCodeUseCase, GetAccessPinCodeUseCase, DeleteAccessPinCodeUseCase and
    // CheckUserHasAccessPinCodeUseCase are four independent factories, so any state they share
    // must reach them through their constructor dependencies.
    factoryOf(::SetAccessPinCodeUseCase)
    // SetAccessTempPinCodeUseCase and GetAccessTempPinCodeUseCase likewise get fresh instances on
    // every request.
    factoryOf(::SetAccessTempPinCodeUseCase)
    factoryOf(::RequestAuthUseCase)
    factoryOf(::GetRegistrationPageDataUseCase)
    factoryOf(::GetProfileUseCase)
    factoryOf(::ClientRegistrationUseCase)
    factoryOf(::VerifyCodeUseCase)
    // A new RefreshTokenUseCase is built per request, so nothing in its own fields coordinates two
    // refreshes started from different injection points.
    factoryOf(::RefreshTokenUseCase)
    factoryOf(::VerifyNumberBelongsToOperatorUseCase)
    factoryOf(::VerifyEmailBelongsToOperatorUseCase)
    factoryOf(::LogoutUserUseCase)
    factoryOf(::SetUserEshopValueUseCase)
    factoryOf(::SaveUserDataUseCase)
    factoryOf(::ResetPasswordUseCase)
    // IsUseFaceIdUseCase and UseFaceIdUseCase, like the fingerprint pair, are separate factories.
    // A flag recorded through one is visible to the other only through state they both depend on.
    factoryOf(::IsUseFaceIdUseCase)
    factoryOf(::UseFingerPrintUseCase)
    factoryOf(::CheckAuthorizedUserUseCase)
    factoryOf(::ConfirmChangeNotificationEmailUseCase)
    factoryOf(::DeleteAccessPinCodeUseCase)
    factoryOf(::SetPasswordUseCase)
    factoryOf(::SetSessionUseCase)
    factoryOf(::ChangeNotificationEmailUseCase)
    factoryOf(::GetAccessPinCodeUseCase)
    factoryOf(::IsUseFingerPrintUseCase)
    factoryOf(::CheckUserHasAccessPinCodeUseCase)
    factoryOf(::UseFaceIdUseCase)
    // SetUserEshopValueUseCase and IsUserEshopValueUseCase are registered apart and follow the
    // same rule: any value between them lives outside both instances.
    factoryOf(::IsUserEshopValueUseCase)
    // CommonInfoInteractor is also bound as BasicAuthHeaderProvider, a type from the auth api
    // package. Every request for BasicAuthHeaderProvider builds a new CommonInfoInteractor with
    // its own constructor dependencies.
    factoryOf(::CommonInfoInteractor) bind BasicAuthHeaderProvider::class
    // The two FAQ lookups are registered as their concrete classes only, with no bind, so they can
    // be injected only under those exact class types.
    factoryOf(::GetFaqCategoriesUseCases)
    factoryOf(::GetFaqByCategoryIdUseCases)
    // OtherTariffsListPageAnalytics lives in a core analytics package but is created here per
    // request. Each screen that injects it holds its own instance, so any per-page state inside it
    // is not shared.
    factoryOf(::OtherTariffsListPageAnalytics)
}
