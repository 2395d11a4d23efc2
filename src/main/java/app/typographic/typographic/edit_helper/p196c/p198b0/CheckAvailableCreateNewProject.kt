/*
 * Decides whether another photo project may be created by reading the stored project count and
 * passing it to a limit check that premium status can bypass.
 */
package app.typographic.typographic.edit_helper.p196c.p198b0

import app.typographic.typographic.repo.PhotoProjectRepository
import app.typographic.typographic.utils.PremiumHelperUtils
import io.reactivex.Single

object CheckAvailableCreateNewProject {
    fun observeCanCreateNewProject(): Single<Boolean> = PhotoProjectRepository.getCount()
        .map { count -> isWithinProjectLimit(count) }

    // Fewer than 7 projects, or any number with an active purchase
    @JvmStatic fun isWithinProjectLimit(count: Int) = count < 7 || PremiumHelperUtils.isPremium()

}
