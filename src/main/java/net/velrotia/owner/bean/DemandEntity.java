/*
 * Bundles the fields of one demand and its upload files into public fields. The constructor fills
 * nine of them, while vehicleName, ownerVehicleId and oldDemandId stay null until they are
 * assigned directly.
 */
package net.velrotia.owner.bean;

import java.util.List;

import net.velrotia.owner.data.http.UploadFile;

public class DemandEntity {
    public String cityCode;
    public String address;
    public String pubPos;
    public String serviceMode;
    public String project;
    public String serviceTime;
    public String desInfo;
    public String vehicleId;
    public String vehicleName;
    public String ownerVehicleId;
    public String oldDemandId;
    public List<UploadFile> fileEntities;

    public DemandEntity(String cityCode, String address, String pubPos, String serviceMode, String project, String serviceTime, String desInfo, String vehicleId, List<UploadFile> fileEntities) {
        super();
        this.cityCode = cityCode;
        this.address = address;
        this.pubPos = pubPos;
        this.serviceMode = serviceMode;
        this.project = project;
        this.serviceTime = serviceTime;
        this.desInfo = desInfo;
        this.vehicleId = vehicleId;
        // Keeps the caller's list itself, not a copy.
        this.fileEntities = fileEntities;
    }
}
