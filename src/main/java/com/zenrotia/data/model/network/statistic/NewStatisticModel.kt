/*
 * Holds the nullable statistics block that the company stats call returns.
 */
package com.zenrotia.data.model.network.statistic

class NewStatisticModel( var list: StatisticInfo?)
