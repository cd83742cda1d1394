/*
 * Registers label field services into three shared aggregator maps, each reached through a static
 * field on a processor class: track, flight and CPDLC. Each registration pairs a key from
 * AmiInputConstants with a newly created service object through addServiceExt. The track map gets
 * six services and the flight map twenty-one. The CPDLC map gets eighteen, covering every flight
 * key except XFL, PEL and LSV. The class keeps no state of its own, so its whole effect lies in
 * what it adds to the processors' maps.
 */
package cyviVel;

import application.pluginService.ServiceExecuter.IAggregatorService;

import auxiliary.cpdlc.CpdlcAggregatorMap;
import auxiliary.flight.FlightAggregatorMap;
import auxiliary.track.TrackAggregatorMap;

import common.AggregatorMap;

import processorNew.CPDLCProcessor;
import processorNew.FlightProcessor;
import processorNew.TrackProcessor;

import selvaDor.cpdlc.FRAMEAmiAIAggregatorService;
import selvaDor.cpdlc.FRAMEAmiGIAggregatorService;
import selvaDor.cpdlc.FRAMEAmiHDGGIAggregatorService;
import selvaDor.cpdlc.FRAMEAmiLEVAggregatorService;
import selvaDor.cpdlc.FRAMEAmiLEVCFLGIAggregatorService;
import selvaDor.cpdlc.FRAMEAmiLEVVRCDGIAggregatorService;
import selvaDor.cpdlc.FRAMEAmiNXSGIAggregatorService;
import selvaDor.cpdlc.FRAMEAmiPDTAggregatorService;
import selvaDor.cpdlc.FRAMEAmiPDTGIAggregatorService;
import selvaDor.cpdlc.FRAMEAmiSAggregatorService;
import selvaDor.cpdlc.FRAMEAmiSGIAggregatorService;
import selvaDor.cpdlc.LATERALDEVAmiAggregatorService;
import selvaDor.flight.ASSIGNEDSPEEDINKNOTSAmiAggregatorService;
import selvaDor.flight.CALLSIGNAmiAggregatorService;
import selvaDor.flight.CFLAmiAggregatorService;
import selvaDor.flight.LSVAmiAggregatorService;
import selvaDor.flight.MNV_HDGAmiAggregatorService;
import selvaDor.flight.NXSAmiAggregatorService;
import selvaDor.flight.OFIXAmiAggregatorService;
import selvaDor.flight.PELAmiAggregatorService;
import selvaDor.flight.XFLAmiAggregatorService;
import selvaDor.track.IASAmiAggregatorService;
import selvaDor.track.LEVAmiAggregatorService;
import selvaDor.track.MGNAmiAggregatorService;
import selvaDor.track.MODESAmiAggregatorService;
import selvaDor.track.SALAmiAggregatorService;
import selvaDor.track.VRAmiAggregatorService;

public class AmiLabelAggregatorMap extends AggregatorMap
{	
	/**
	 * The maps are read from the processors' static fields when this runs, so it fills whichever
	 * map instances those fields hold at that moment.
	 */
	@Override
	public void register() 
	{
		// Services added here stay reachable through TrackProcessor after this AggregatorMap
		// object is gone.
		TrackAggregatorMap mapTrack = TrackProcessor.trackAggregatorMap;
		
		// One local is reused for every registration, but each assignment is a new instance, so no
		// service object is shared between keys or between maps.
		IAggregatorService service = new IASAmiAggregatorService();
		mapTrack.addServiceExt(AmiInputConstants.IAS, service);
		
		service = new LEVAmiAggregatorService();
		mapTrack.addServiceExt(AmiInputConstants.LEV, service);
		
		service = new SALAmiAggregatorService();
		mapTrack.addServiceExt(AmiInputConstants.SAL, service);
		
		service = new VRAmiAggregatorService();
		mapTrack.addServiceExt(AmiInputConstants.VR, service);
		
		service = new MGNAmiAggregatorService();
		mapTrack.addServiceExt(AmiInputConstants.MGN, service);
		
		service = new MODESAmiAggregatorService();
		mapTrack.addServiceExt(AmiInputConstants.MODE_S, service);

		// The flight map takes plain flight fields first, then the GI and AI frame services, which
		// come from the cpdlc package.
		FlightAggregatorMap mapFlight = FlightProcessor.flightAggregatorMap;
		
		service = new MNV_HDGAmiAggregatorService();
		mapFlight.addServiceExt(AmiInputConstants.MNV_HDG, service);
		
		service = new ASSIGNEDSPEEDINKNOTSAmiAggregatorService();
		mapFlight.addServiceExt(AmiInputConstants.ASSIGNEDSPEEDINKNOTS, service);
		
		service = new CFLAmiAggregatorService();
		mapFlight.addServiceExt(AmiInputConstants.CFL, service);
		
		service = new FRAMEAmiLEVCFLGIAggregatorService();
		mapFlight.addServiceExt(AmiInputConstants.FRAME_LEV_CFL_GI, service);
		
		service = new NXSAmiAggregatorService();
		// Because this key is NXSNAME, nothing this method registers is stored under the plain NXS
		// key.
		mapFlight.addServiceExt(AmiInputConstants.NXSNAME, service);

		service = new CALLSIGNAmiAggregatorService();
		mapFlight.addServiceExt(AmiInputConstants.CALLSIGN, service);
		
		service = new OFIXAmiAggregatorService();
		mapFlight.addServiceExt(AmiInputConstants.OFIX, service);


		//	GI applets
		service = new FRAMEAmiGIAggregatorService();
		// Each GI frame class is registered again in the CPDLC map below under the same key,
		// always as a separate instance.
		mapFlight.addServiceExt(AmiInputConstants.FRAME_CALLSIGN_GI, service);
		
		service = new FRAMEAmiHDGGIAggregatorService();
		mapFlight.addServiceExt(AmiInputConstants.FRAME_HDG_GI, service);
		
		service = new FRAMEAmiLEVVRCDGIAggregatorService();
		mapFlight.addServiceExt(AmiInputConstants.FRAME_LEV_VRCD_GI, service);
		
		service = new FRAMEAmiNXSGIAggregatorService();
		mapFlight.addServiceExt(AmiInputConstants.FRAME_NXS_GI, service);
		
		service = new FRAMEAmiPDTGIAggregatorService();
		mapFlight.addServiceExt(AmiInputConstants.FRAME_PDT_GI, service);
		
		service = new FRAMEAmiSGIAggregatorService();
		mapFlight.addServiceExt(AmiInputConstants.FRAME_S_GI, service);
		
		service = new LATERALDEVAmiAggregatorService();
		mapFlight.addServiceExt(AmiInputConstants.LATERALDEV, service);

		//	AI applets
		service = new FRAMEAmiPDTAggregatorService();
		// AI frame services use the FRAME_ keys without the _GI suffix.
		mapFlight.addServiceExt(AmiInputConstants.FRAME_PDT, service);
		
		service = new FRAMEAmiSAggregatorService();
		mapFlight.addServiceExt(AmiInputConstants.FRAME_S, service);
		
		service = new FRAMEAmiLEVAggregatorService();
		mapFlight.addServiceExt(AmiInputConstants.FRAME_LEV, service);
		
		service = new FRAMEAmiAIAggregatorService();
		mapFlight.addServiceExt(AmiInputConstants.FRAME_CALLSIGN_AI, service);

		// The CPDLC map receives the same key-to-class pairs as the flight map's first eighteen
		// registrations, in a different order and with fresh instances.
		CpdlcAggregatorMap mapCpdlc = CPDLCProcessor.cpdlcAggregatorMap;
		
		// A second FRAMEAmiSAggregatorService instance is created here, separate from the one in
		// the flight map.
		service = new FRAMEAmiSAggregatorService();
		mapCpdlc.addServiceExt(AmiInputConstants.FRAME_S, service);
		
		service = new FRAMEAmiPDTAggregatorService();
		mapCpdlc.addServiceExt(AmiInputConstants.FRAME_PDT, service);
		
		service = new FRAMEAmiLEVAggregatorService();
		mapCpdlc.addServiceExt(AmiInputConstants.FRAME_LEV, service);
		
		service = new FRAMEAmiAIAggregatorService();
		mapCpdlc.addServiceExt(AmiInputConstants.FRAME_CALLSIGN_AI, service);
		
		service = new FRAMEAmiHDGGIAggregatorService();
		mapCpdlc.addServiceExt(AmiInputConstants.FRAME_HDG_GI, service);
		
		service = new FRAMEAmiNXSGIAggregatorService();
		mapCpdlc.addServiceExt(AmiInputConstants.FRAME_NXS_GI, service);
		
		service = new FRAMEAmiGIAggregatorService();
		mapCpdlc.addServiceExt(AmiInputConstants.FRAME_CALLSIGN_GI, service);
		
		service = new FRAMEAmiPDTGIAggregatorService();
		mapCpdlc.addServiceExt(AmiInputConstants.FRAME_PDT_GI, service);
		
		service = new FRAMEAmiSGIAggregatorService();
		mapCpdlc.addServiceExt(AmiInputConstants.FRAME_S_GI, service);
		
		service = new FRAMEAmiLEVCFLGIAggregatorService();
		mapCpdlc.addServiceExt(AmiInputConstants.FRAME_LEV_CFL_GI, service);
		
		service = new FRAMEAmiLEVVRCDGIAggregatorService();
		mapCpdlc.addServiceExt(AmiInputConstants.FRAME_LEV_VRCD_GI, service);
		
		service = new LATERALDEVAmiAggregatorService();
		mapCpdlc.addServiceExt(AmiInputConstants.LATERALDEV, service);
		
		service = new CFLAmiAggregatorService();
		mapCpdlc.addServiceExt(AmiInputConstants.CFL, service);
		
		service = new MNV_HDGAmiAggregatorService();
		mapCpdlc.addServiceExt(AmiInputConstants.MNV_HDG, service);

		service = new ASSIGNEDSPEEDINKNOTSAmiAggregatorService();
		mapCpdlc.addServiceExt(AmiInputConstants.ASSIGNEDSPEEDINKNOTS, service);
		
		service = new NXSAmiAggregatorService();
		mapCpdlc.addServiceExt(AmiInputConstants.NXSNAME, service);
		
		service = new CALLSIGNAmiAggregatorService();
		mapCpdlc.addServiceExt(AmiInputConstants.CALLSIGN, service);
		
		service = new OFIXAmiAggregatorService();
		mapCpdlc.addServiceExt(AmiInputConstants.OFIX, service);
		
		// These last three calls go to mapFlight, not mapCpdlc, so XFL, PEL and LSV are the only
		// flight keys without a CPDLC registration.
		service = new XFLAmiAggregatorService();
		mapFlight.addServiceExt(AmiInputConstants.XFL, service);
		
		service = new PELAmiAggregatorService();
		mapFlight.addServiceExt(AmiInputConstants.PEL, service);
		
		service = new LSVAmiAggregatorService();
		mapFlight.addServiceExt(AmiInputConstants.LSV, service);
	}
}
