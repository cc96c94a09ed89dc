package Interfaces;

import DataTypes.StatisticsResultData;

/*
* protocol for getting the result from objects, which should get as input
* parameter StatisticsResultData
*
* each class, that wants to send results to this type of objects must implement
* this interface
* */
public interface StatisticTypeInputProtocol {
    /*
     * @var: StatisticsResultData
     * send next object in process
     * */
    public void sendStatisticsToProcess(StatisticsResultData data);
}
