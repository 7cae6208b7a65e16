/*
 * Converts between referral transfer objects and domain models. Each ReferralDTO becomes a
 * Referral with its phone numbers copied field by field, and a CreateReferralQuery becomes a
 * CreateReferralQueryDTO for the API; the class holds no state.
 */
package com.opentable.rallanix.data.referral

import com.opentable.rallanix.data.model.referral.CreateReferralQuery
import com.opentable.rallanix.data.model.referral.Referral
import com.opentable.rallanix.data.model.referral.ReferralPhoneNumber
import com.opentable.rallanix.lib.dto.referral.CreateReferralQueryDTO
import com.opentable.rallanix.lib.dto.referral.ReferralDTO
import com.opentable.rallanix.lib.dto.referral.ReferralPhoneNumberDTO

class ReferralMapper() {

	fun toReferral(referralDTO: ReferralDTO) : Referral {
		return referralDTO.run {
			Referral(globalPersonId,
					isActive,
					email,
					firstName,
					lastName,
					companyName,
					phoneNumbers.map {
						ReferralPhoneNumber(
								it.phoneNumberType,
								it.countryId,
								it.countryCode,
								it.number,
								it.extension)
					},
					location
			)
		}
	}

	/**
	 * Builds each Referral the same way as toReferral, so a field change must be made in both
	 * places; an empty input list gives an empty result.
	 */
	fun toReferralList(referralListDTO: List<ReferralDTO>) : List<Referral> {
		return referralListDTO.map {
			with(it) {
				Referral(globalPersonId,
						isActive,
						email,
						firstName,
						lastName,
						companyName,
						phoneNumbers.map {
							ReferralPhoneNumber(
									it.phoneNumberType,
									it.countryId,
									it.countryCode,
									it.number,
									it.extension)
						},
						location
				)
			}
		}
	}

	/**
	 * The query holds a single phone number object named phoneNumbers, wrapped in one
	 * ReferralPhoneNumberDTO; unlike Referral, email is passed last.
	 */
	fun toRemoteReferralQuery(createReferralQuery: CreateReferralQuery) : CreateReferralQueryDTO {
		return createReferralQuery.run {
			CreateReferralQueryDTO(
					firstName,
					lastName,
					ReferralPhoneNumberDTO(
							phoneNumbers.phoneNumberType,
							phoneNumbers.countryId,
							phoneNumbers.countryCode,
							phoneNumbers.number,
							phoneNumbers.extension
					),
					companyName,
					location,
					email
			)
		}
	}
}
