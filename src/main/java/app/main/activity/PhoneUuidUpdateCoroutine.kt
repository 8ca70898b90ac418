/*
 * Sends the phone's UUID to the school notifications repository when the object is invoked from a
 * coroutine.
 */
package app.main.activity

class PhoneUuidUpdateCoroutine(
    private val viewModel: MainActivityViewModel,
    private val phoneUUID: String
) {
    suspend operator fun invoke() {
        with(viewModel) {
            schoolAppRepository.setSchoolNotificationsPhoneUUID(
                phoneUUID,
                "1008MA"
            )
        }
    }
}
