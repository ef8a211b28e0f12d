// Stand-in for the reward a Xiaomi ad mediation SDK reward video grants (see MMRewardVideoAd).
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
